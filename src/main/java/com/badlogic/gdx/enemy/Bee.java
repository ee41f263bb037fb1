/*
 * A flying enemy that hovers without gravity and attacks in bursts. Each chase call, unless an
 * attack is still running, queues a timed sequence on a child actor: it tracks the target's
 * height, pauses, dashes across toward the target and then rests. The running actions on that
 * child act as the busy flag. die removes the child, so no queued step outlives the bee.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.action.RunnableAction;
import com.badlogic.gdx.game.Collidable;
import com.badlogic.gdx.widgets.FrameAnimation;
import com.badlogic.gdx.game.player.EnemyChaser;
import com.badlogic.gdx.game.player.Portal;
import com.badlogic.gdx.helper.DialogFactory;
import com.badlogic.gdx.helper.WorldScale;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

public class Bee extends EnemyChaser {
   FrameAnimation animation;
   /**
    * Holds the attack sequence; while it still has actions, chase returns at once.
    */
   Actor effect;
   
   public Bee(World world) {
      super(world);
      stompable = true;
      sightRange = 450;

      animation = DialogFactory.createAnimation("dialog/bee.png", 7, 5, 0.08f);
      animation.setLooping(true);
      setSize(70, 60);
      setOrigin(Align.center);
      addActor(animation);
      animation.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
      animation.setOrigin(Align.center);
      usesController = false;
   }

   @Override
   public void createSensors() {
      super.createSensors();
      // Gravity scale 0 keeps the dynamic body hovering, so it moves only by the velocities the
      // attack sequence sets.
      body.setType(BodyDef.BodyType.DynamicBody);
      fixture.setSensor(true);
      body.setGravityScale(0);
   }
   
   @Override
   public boolean shouldCollide(Collidable other) {
      switch(other.getType()) {
         case OtherPhysic:
            if (other instanceof Portal) return true;
            return false;
         case Player:
         case PlayerBullet:
            return true;
         default:
            return false;
      }
   }
   
   @Override
   public void onActivate() {
      die();
   }
   
   @Override
   public void die() {
      if (effect != null) {
         effect.remove();
         effect = null;
      }
      super.die();
   }
   
   @Override
   protected void chase(float delta) {
      if (effect != null && effect.hasActions()) return;
      
      float xSpeed = 950;
      
      // The sign is negated again for the dash, so a target to the right gives xSpeed -950 and a
      // dash at +950, toward it; the sprite is mirrored to match.
      if (targetPlayer.getX() > getX()) {
         xSpeed *= -1;
         animation.setScaleX(-1);
      } else {
         animation.setScaleX(1);
      }
      
      // The dash lasts long enough to cover 1.5 sight ranges: 450 * 1.5 / 950 is about 0.71 s.
      float disappearTime = Math.abs(sightRange * 1.5f / xSpeed);
      
      if (effect == null) {
         effect = new Actor();
         addActor(effect);
      }
      
      // align vertically with the target three times, then dash across and stop
      effect.addAction(Actions.sequence(Actions.repeat(3, Actions.sequence(new RunnableAction() {
         @Override
         public void run() {
            // This velocity closes the gap between the two centers in the 0.2 s before the next
            // realignment; for example, a 40-unit gap gives 200, converted to world units.
            float yDiff = (Bee.this.targetPlayer.getY() + Bee.this.targetPlayer.getHeight() / 2 - getY() - getHeight() / 2) / 0.2f;
            if (body != null) {
               body.setLinearVelocity(0, WorldScale.toWorld(yDiff));
            }
         }
      }, Actions.delay(0.2f))), velocityAction(0, 0), Actions.delay(0.5f), velocityAction(-xSpeed, 0), Actions.delay(disappearTime), velocityAction(0, 0), Actions.delay(2)));
   }
}
