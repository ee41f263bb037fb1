/*
 * Fireball bounces forever from the height it had when its body was made. chase flips the sprite
 * upside down while it rises. Once it drops below groundY and fallTimer has run out, chase snaps
 * the body back to groundY and jumps again. It has no horizontal speed, counts its target as in
 * range, and can be neither shot nor killed.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.game.player.EnemyChaser;
import com.badlogic.gdx.helper.WorldScale;
import com.badlogic.gdx.helper.SceneUtils;
import com.badlogic.gdx.widgets.FrameAnimation;
import com.badlogic.gdx.utils.Align;

public class Fireball extends EnemyChaser {
    float bounceInterval = 1.5f;
    /**
     * fallTimer is set to bounceInterval on the ground and counts down only while the fireball is
     * below groundY.
     */
    float fallTimer;
    /**
     * groundY is captured in createSensors, so the actor must be positioned before that call.
     */
    float groundY;
    FrameAnimation animation;

    public Fireball(World world) {
        super(world);
        animation = SceneUtils.loadAnimation("dialog/castle_fireball.png", 5, 4, 0.08f);
        animation.setLooping(true);

        addActor(animation);
        setSize(50, 50);
        setOrigin(Align.center);
        animation.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        shootable = false;
        controller.setJumpSpeed(1600);
        targetInRange = true;
        sightRange = 2000;
        controller.setMoveSpeed(0);
    }


    @Override
    public void createSensors() {
        super.createSensors();
        body.setType(BodyDef.BodyType.DynamicBody);
        // A sensor fixture has no physical contact, so the fireball can drop through floors below
        // its start height.
        fixture.setSensor(true);
        groundY = getY();
    }


    @Override
    protected void chase(float dt) {
        if (controller.isOnAir()) {
            if (getVelocityY() > 0) {
                setScaleY(-1);
            }
            if (getY() < groundY) {
                if (fallTimer <= 0) {
                    controller.setFalling(false);
                    controller.stopVelocityY();
                    // Snapping to groundY in physics units, with the angle reset to 0, makes every
                    // leap start from the same height.
                    body.setTransform(body.getPosition().x, WorldScale.toWorld(groundY), 0);
                    controller.jump();
                } else {
                    fallTimer -= dt;
                    if (!controller.isJumping()) {
                        controller.setFalling(true);
                    }
                }
            }
        } else if (controller.isOnGround()) {
            // A downward velocity on the ground turns the sprite upright again and rearms the wait
            // before the next leap.
            if(getVelocityY() < 0){
                setScaleY(1);
                fallTimer = bounceInterval;
            }
        }
    }

    @Override
    public void die() {
    }
}
