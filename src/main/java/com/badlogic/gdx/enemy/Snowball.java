/*
 * Snowball is the projectile that Cannon spawns. It is a kinematic sensor without a controller, so
 * it keeps the velocity it was launched with. Losing its target from range or being activated both
 * lead to die, which acts only while it is shootable.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.listener.Condition;
import com.badlogic.gdx.game.player.EnemyChaser;
import com.badlogic.gdx.utils.Align;

public class Snowball extends EnemyChaser {
    public Snowball(World world) {
        super(world);
        setSize(30, 30);
        setOrigin(Align.center);

        // The die condition reports true as soon as the target is out of range.
        setDieCondition(new Condition() {
            public boolean check() {
                return !targetInRange;
            }
        });

        this.usesController = false;
    }

    @Override
    public void createSensors() {
        super.createSensors();
        body.setType(BodyDef.BodyType.KinematicBody);
        fixture.setSensor(true);
    }

    @Override
    public void onActivate() {
        die();
    }

    @Override
    public void die() {
        // die is ignored unless shootable is set.
        if (shootable) {
            super.die();
        }
    }

    @Override
    public void turnAround() {
    }
}
