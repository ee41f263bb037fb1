/*
 * Scene2d action that makes the platform's body kinematic and raises it at 100 pixels per second
 * until its y reaches riseHeight, then stops it and finishes.
 */
package com.badlogic.gdx.game.player;

import com.badlogic.gdx.helper.WorldScale;
import com.badlogic.gdx.scenes.scene2d.Action;

class RiseToHeight extends Action {

    final MovingPlatform monster;

    RiseToHeight(MovingPlatform monster) {
        this.monster = monster;
    }

    @Override
    public boolean act(float delta) {
        monster.body.setType(com.badlogic.gdx.physics.box2d.BodyDef.BodyType.KinematicBody);

        if (monster.getY() < monster.riseHeight) {
            monster.body.setLinearVelocity(0, WorldScale.toWorld(100));
        } else {
            monster.body.setLinearVelocity(0, 0);
            return true;
        }

        return false;
    }
}
