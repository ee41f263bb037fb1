/*
 * An enemy with three states kept in the triggered and attacking flags: walking at idle speed,
 * hidden in its shell, and sliding fast as an attacker. onActivate steps through them: walk to
 * hide, hide to attack, and attack back to hide. Touching the target while hidden also launches
 * the attack. act counts down the hide time, so a turtle left hidden for triggerDelay seconds
 * walks again. Body rotation changes are queued as actions, so they run during a later act call.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.action.RunnableAction;
import com.badlogic.gdx.game.SoundPaths;
import com.badlogic.gdx.widgets.FrameAnimation;
import com.badlogic.gdx.game.player.EnemyChaser;
import com.badlogic.gdx.enemy.HoppingEnemy;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.q.SoundManager;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class Turtle extends HoppingEnemy {
   boolean triggered, attacking;
   /**
    * These are the speeds for walking and attacking. triggerDelay is the hide time in seconds
    * before walking resumes.
    */
   float idleSpeed = 50;
   float attackSpeed = 600;
   float triggerDelay = 3;
   /**
    * Seconds of hide time left; 0 or less means no return to walking is pending.
    */
   float countdown = 0;
   FrameAnimation walkAnimation;
   Image hideSprite;

   public Turtle(World world) {
      super(world);
      
      setSize(40, 33);
      setOrigin(Align.center);
      stompable = true;
      sideSensorInset = 8;
      controller.setMoveSpeed(idleSpeed);
      
      TextureRegion sheet = SceneUtils.loadNearestSprite("dialog/turtle.png");
      Array<TextureRegion> frames = new Array<TextureRegion>();
      for (int i = 0; i < 3; i++) frames.add(SceneUtils.getGridCell(sheet, 4, 1, i, 0));
      walkAnimation = new FrameAnimation();
      walkAnimation.setFrames(frames, 0.08f);
      
      hideSprite = new Image(SceneUtils.getGridCell(sheet, 4, 1, 3, 0));
      
      addActor(walkAnimation);
      addActor(hideSprite);
      walkAnimation.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
      walkAnimation.setLooping(true);
      
      hideSprite.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
      hideSprite.setVisible(false);
   }

   @Override
   public void onEnemyHit(com.badlogic.gdx.c.a.ChasingEnemy enemy) {
      // While attacking, any enemy struck is scheduled to die and the turtle's velocity is
      // restored, so the slide continues.
      if (!attacking) {
         super.onEnemyHit(enemy);
      } else {
         enemy.scheduleDie();
         restoreVelocity();
      }
   }

   public void startAttack() {
      attacking = true;
      ignoresEnemies = false;
      // Zeroing the countdown cancels any pending return to walking.
      countdown = 0;
      controller.reset();
      addAction(new RunnableAction() {
         @Override
         public void run() {
            if (body != null) {
               // The body is set upright with rotation locked for the slide; returning to hiding
               // unlocks rotation again.
               body.setTransform(body.getPosition().x, body.getPosition().y, 0);
               body.setFixedRotation(true);
               setRotation(0);
               syncActorFromBody();
            }
         }
      });
      
      // The moving-left flag is set when the target's center lies to the right of the turtle's
      // center.
      if (targetPlayer.getX() + targetPlayer.getWidth() / 2 > getX() + getWidth() / 2) controller.setMovingLeft(true);
      else controller.setMovingLeft(false);
      controller.setMoveSpeed(attackSpeed);
   }

   @Override
   public void hitTarget() {
      if (!triggered || attacking) super.hitTarget();
      else startAttack();
   }
   
   private void returnToWalk() {
      triggered = false;
      controller.reset();
      controller.setMoveSpeed(idleSpeed);
      // When both direction flags are equal after the reset, the facing decides: a scale above 0
      // sets moving left.
      if (controller.isMovingLeft() == controller.isMovingRight()) controller.setMovingLeft(getScaleX() > 0 ? true : false);
      
      walkAnimation.setVisible(true);
      hideSprite.setVisible(false);
   }
   
   @Override
   public void onActivate() {
      SoundManager.playSound(SoundPaths.enemyKilledSound);
      if (!triggered) {
         triggered = true;
         controller.reset();
         controller.setMoveSpeed(0);
         walkAnimation.setVisible(false);
         hideSprite.setVisible(true);
         
         // The turtle stays hidden and stopped for triggerDelay (3 s), unless it is activated
         // again or touches the target.
         countdown = triggerDelay;
      } else if (triggered) {
         if (!attacking) startAttack();
         else {
            attacking = false;
            ignoresEnemies = true;
            controller.reset();
            controller.setMoveSpeed(0);
            countdown = triggerDelay;
            addAction(new RunnableAction() {
               @Override
               public void run() {
                  body.setFixedRotation(false);
               }
            });
         }
      }
   }
   
   @Override
   public void act(float delta) {
      super.act(delta);
      if (countdown > 0) {
         countdown -= delta;
         // Only a still-hidden turtle walks again. startAttack zeroes the countdown, so an attack
         // begun during the hide never reaches this branch.
         if (countdown <= 0 && triggered && !attacking) {
            returnToWalk();
         }
      }
   }

   @Override
   public void activate() {
      // A triggered turtle dies here, whether hidden or attacking; an untriggered one only hides.
      if (triggered) {
         walkAnimation.setPlaying(false);
         walkAnimation.setVisible(false);
         hideSprite.setVisible(true);
         
         die();
      } else {
         onActivate();
      }
   }

   @Override
   public void checkLedge() {
      // The parent's ledge check runs only outside an attack.
      if (!attacking) super.checkLedge();
   }
   
   @Override
   public void die() {
      walkAnimation.setPlaying(false);
      walkAnimation.setVisible(false);
      hideSprite.setVisible(true);
      super.die();
   }
   
   @Override
   public void onDefeated() {}
}
