/*
 * A patrolling enemy that drops eggs on its target. A child actor loops a left-right patrol by
 * setting velocities and flipping the bird. Meanwhile chase alternates between a rest phase and a
 * fire phase, driven by two countdown timers and the charging flag. Each time a rest phase ends,
 * it spawns an EggEnemy in the parent group, aimed at the target. Dying swaps the animations for a
 * still frame and removes the patrol actor.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.action.RunnableAction;
import com.badlogic.gdx.game.SoundPaths;
import com.badlogic.gdx.widgets.FrameAnimation;
import com.badlogic.gdx.game.player.EnemyChaser;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.helper.DialogFactory;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.q.SoundManager;
import com.badlogic.gdx.utils.Align;

public class Bird extends EnemyChaser {
   FrameAnimation fireAnimation, restAnimation;
   Actor moveGroup;
   Image idleSprite;
   float shootInterval = 1.5f;
   float shootTimer;
   float restInterval = 1.0f;
   float restTimer;
   /**
    * This is true during the rest phase. It starts true with restTimer at 0, so the first chase
    * call fires at once.
    */
   boolean charging;

   public Bird(World world) {
      super(world);
      stompable = true;
      
      TextureRegion sheet = SceneUtils.loadNearestSprite("dialog/bird.png");
      fireAnimation = DialogFactory.createAnimation(sheet, 2, 5, 0, 3, 0.08f);
      restAnimation = DialogFactory.createAnimation(sheet, 2, 5, 4, 6, 0.08f);
      // This still frame is shown only after death.
      idleSprite = new Image(SceneUtils.getGridCell(sheet, 2, 5, 1, 4));
      addActor(fireAnimation);
      addActor(restAnimation);
      addActor(idleSprite);
      setSize(100, 45);
      setOrigin(Align.center);
      fireAnimation.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
      restAnimation.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
      idleSprite.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
      fireAnimation.setOrigin(Align.center);
      restAnimation.setOrigin(Align.center);
      idleSprite.setOrigin(Align.center);
      fireAnimation.setVisible(false);
      idleSprite.setVisible(false);
      charging = true;
      usesController = false;
   }

   @Override
   public void onActivate() {
      die();
   }
   
   @Override
   public void die() {
      fireAnimation.setVisible(false);
      restAnimation.setVisible(false);
      idleSprite.setVisible(true);
      if (moveGroup != null) {
         moveGroup.remove();
         moveGroup = null;
      }
      super.die();
   }
   
   @Override
   public void createSensors() {
      super.createSensors();
      body.setType(BodyDef.BodyType.KinematicBody);
      fixture.setSensor(true);
      if (moveGroup == null) {
         moveGroup = new Actor();
         addActor(moveGroup);
      }
      // Clearing first means a repeated createSensors call replaces the patrol loop instead of
      // stacking a second one.
      moveGroup.clearActions();
      // a count of -1 repeats forever
      moveGroup.addAction(Actions.repeat(-1, Actions.sequence(velocityAction(-100, 0), new RunnableAction() {
         @Override
         public void run() {
            // Each leg lasts 2 s at speed 100. Moving left sets scale 1 and moving right sets
            // scale -1, and chase reads this sign to pick the egg's spawn edge.
            setScaleX(1);
         }
      }, Actions.delay(2), velocityAction(100, 0), new RunnableAction() {
         @Override
         public void run() {
            setScaleX(-1);
         }
      }, Actions.delay(2))));
   }

   @Override
   protected void chase(float delta) {
      if (dead) return;
      
      if (charging) {
         if (restTimer <= 0) {
            // Without a parent there is nowhere to add the egg; restTimer stays expired, so firing
            // is retried on the next call.
            if (getParent() == null) return;
            
            SoundManager.playSound(SoundPaths.birdStoneSound);
            EggEnemy egg = new EggEnemy(world);
            getParent().addActor(egg);
            egg.setTarget(targetPlayer);
            // The egg is centered on the left edge when the bird is mirrored (scale -1), and
            // otherwise on the right edge, at x + 100.
            egg.setPosition(getX() + (getScaleX() < 0 ? 0 : getWidth()), getY(), Align.center);
            egg.createSensors();
            
            charging = false;
            fireAnimation.setVisible(true);
            restAnimation.setVisible(false);
            // The fire phase lasts shootInterval (1.5 s) and the rest phase lasts restInterval
            // (1.0 s), so an egg drops about every 2.5 s. Each switch also takes one extra call,
            // because the switching call does not count down.
            shootTimer = shootInterval;
         } else {
            restTimer -= delta;
         }
      } else {
         if (shootTimer <= 0) {
            charging = true;
            fireAnimation.setVisible(false);
            restAnimation.setVisible(true);
            restTimer = restInterval;
         } else {
            shootTimer -= delta;
         }
      }
   }
}
