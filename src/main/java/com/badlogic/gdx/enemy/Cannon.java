/*
 * Cannon fires snowballs on a timer. chase counts shootTimer down and restarts the non-looping
 * animation. The animation's play listener then calls shoot, which places a Snowball beside the
 * cannon in the parent group. shoot launches the snowball horizontally at 400 pixels per second in
 * the facing direction, then stops the animation and resets the timer. The static body collides
 * with everything, and turnAround does nothing, so only setFacingLeft changes direction.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.callbacks.AnimationListener;
import com.badlogic.gdx.game.Collidable;
import com.badlogic.gdx.game.SoundPaths;
import com.badlogic.gdx.game.player.EnemyChaser;
import com.badlogic.gdx.helper.WorldScale;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.game.types.ObjectType;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.q.SoundManager;
import com.badlogic.gdx.widgets.FrameAnimation;
import com.badlogic.gdx.utils.Align;

public class Cannon extends EnemyChaser {
    float shootInterval = 2.5f;
    /**
     * The timer starts at 0, so the first chase tick restarts the animation at once.
     */
    float shootTimer;
    boolean facingLeft = true;
    FrameAnimation animation;

    public Cannon(World world) {
        super(world);
        animation = SceneUtils.loadAnimation("dialog/cannon.png", 5, 4, 0.05f);
        animation.setLooping(false);
        // The animation is kept in the group after it finishes so chase can restart it.
        animation.setRemoveOnFinish(false);
        animation.setPlayListener(new AnimationListener<FrameAnimation>() {
            @Override
            public void onEvent(FrameAnimation animation) {
                shoot();
            }
        });
        addActor(animation);
        setSize(60, 60);
        setOrigin(Align.center);

        animation.setOrigin(Align.center);
        animation.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        objectType = ObjectType.StagePhysic;
    }

    public void setFacingLeft(boolean facingLeft) {
        this.facingLeft = facingLeft;
        setOrigin(Align.center);
        // Only the animation is mirrored, with a scaleX of -1 for facing right, so the cannon's
        // own bounds stay the same.
        if (!facingLeft) {
            animation.setScaleX(-1);
        } else {
            animation.setScaleX(1);
        }
    }

    public void shoot() {
        // This guard matters because the listener can still fire after the cannon has died.
        if (dead) {
            return;
        }
        SoundManager.playSound(SoundPaths.snowmanSound);
        Snowball snowball = new Snowball(world);
        snowball.setTarget(targetPlayer);
        snowball.setGrounded(true);
        snowball.setTurnAtEdge(true);
        // The snowball goes beside the cannon rather than into it, so it moves independently
        // and outlives it.
        getParent().addActor(snowball);
        // The snowball is placed using its 30x30 constructor size, with its vertical centre 10
        // below the cannon's centre. setSize afterwards changes its size from its bottom-left
        // corner.
        if (facingLeft) {
            snowball.setPosition(getX(), getY() + getHeight() / 2 - 10, Align.left);
        } else {
            snowball.setPosition(getX() + getWidth(), getY() + getHeight() / 2 - 10, Align.right);
        }
        Image ball = SceneUtils.loadImage("dialog/snowball.png");
        snowball.addActor(ball);
        snowball.setSize(ball.getWidth(), ball.getHeight());
        snowball.setOrigin(Align.center);

        // The body must exist before getBody is used below.
        snowball.createSensors();

        if (!facingLeft) {
            // The speed is given in pixels and converted to physics units.
            snowball.getBody().setLinearVelocity(WorldScale.toWorld(400), 0);
        } else {
            snowball.getBody().setLinearVelocity(WorldScale.toWorld(-400), 0);
        }

        // The animation is reset and stopped, so it stays idle until chase restarts it.
        animation.reset();
        animation.setPlaying(false);
        // This resets the countdown from the shot, so the gap between shots is 2.5 s plus the
        // animation's play time.
        shootTimer = shootInterval;
    }

    @Override
    public void createSensors() {
        super.createSensors();
        body.setType(BodyDef.BodyType.StaticBody);
    }

    @Override
    protected void chase(float dt) {
        shootTimer -= dt;
        if (shootTimer <= 0) {
            shootTimer = shootInterval;
            animation.restart();
        }
    }

    @Override
    public boolean shouldCollide(Collidable collidable) {
        return true;
    }

    @Override
    public void turnAround() {

    }
}
