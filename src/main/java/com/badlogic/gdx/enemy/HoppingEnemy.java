/*
 * A base class for ground enemies that treats its target as always in range and, while chasing,
 * only checks for ledges. Each act tick first runs a timer-driven upright correction and then the
 * superclass update. The fixture gets zero friction once the superclass creates the sensors.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.game.player.EnemyChaser;
import com.badlogic.gdx.physics.box2d.World;

public class HoppingEnemy extends EnemyChaser {
    public HoppingEnemy(World world) {
        super(world);

        hasFootSensor = true;
        cutCorners = true;
        hasSideSensors = true;
        fixedRotation = false;

        setSize(50, 50);
        // 1 is Align.center in libGDX, so the actor rotates and scales about its middle.
        setOrigin(1);
        controller.setMoveSpeed(100);
        controller.setKeepUpright(true);
    }

    @Override
    public void createSensors() {
        super.createSensors();
        // Zero friction is set after the superclass call, because the fixture only exists once
        // super.createSensors has run.
        fixture.setFriction(0f);
    }

    @Override
    public void updateTargetInRange(float deltaTime) {
        // The flag is set every tick whatever the distance to the target.
        targetInRange = true;
    }

    @Override
    protected void chase(float deltaTime) {
        // No steering toward the target happens here; ledge checking is the whole chase step.
        checkLedge();
    }

    @Override
    public void act(float deltaTime) {
        applyGravity(deltaTime);
        super.act(deltaTime);
    }

    /**
     * The timer counts down from 0.2 s, so the first correction comes about 0.2 s after spawn; any
     * overshoot below zero is dropped on reset.
     */
    float cooldown = 0.2f, cooldownReset = 0.2f;
    protected void applyGravity(float deltaTime) {
        if (cooldown > 0)
            cooldown -= deltaTime;
        else {
            cooldown = cooldownReset;

            // A fixed-rotation body gets no correction; only a tilted body that must stay upright
            // does, e.g. an angle of 0.3 rad gives -3 rad/s.
            if (body != null && body.isFixedRotation()) {

            } else if (body != null && body.getAngle() != 0 && controller.isKeepUpright()) {
                // When upright is required, a correction opposing body.getAngle() and scaled by 10 is
                // applied at each interval.
                body.setAngularVelocity(-body.getAngle() * 10);
            }
        }
    }


}
