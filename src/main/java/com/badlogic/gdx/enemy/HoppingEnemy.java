package com.badlogic.gdx.enemy;

import com.badlogic.gdx.game.player.EnemyChaser;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Base for ground enemies: always treats the target as in range, and chasing only checks for
 * ledges.
 */
public class HoppingEnemy extends EnemyChaser {
    public HoppingEnemy(World world) {
        super(world);

        sensorEnabled = true;
        roundedCorners = true;
        hasSensors = true;
        awake = false;

        setSize(50, 50);
        setOrigin(1);
        behavior.setSpeed(100);
        behavior.setKeepUpright(true);
    }

    @Override
    public void createSensors() {
        super.createSensors();
        fixture.b(0f);
    }

    @Override
    protected void updateTargetInRange(float deltaTime) {
        targetInRange = true;
    }

    @Override
    protected void chase(float deltaTime) {
        checkLedge();
    }

    @Override
    public void act(float deltaTime) {
        applyGravity(deltaTime);
        super.act(deltaTime);
    }

    /**
     * Gravity correction runs every 0.2s instead of every frame.
     */
    float cooldown = 0.2f, cooldownReset = 0.2f;
    protected void applyGravity(float deltaTime) {
        if (cooldown > 0)
            cooldown -= deltaTime;
        else {
            cooldown = cooldownReset;

            if (body != null && body.j()) {

            } else if (body != null && body.c() != 0 && behavior.isKeepUpright()) {
                // When upright is required, a correction opposing body.c() and scaled by 10 is
                // applied at each interval.
                body.a(-body.c() * 10);
            }
        }
    }


}
