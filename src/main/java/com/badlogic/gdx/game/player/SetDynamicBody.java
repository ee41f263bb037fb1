/*
 * One-shot action that turns the platform's body dynamic again, so physics moves it freely.
 */
package com.badlogic.gdx.game.player;

import com.badlogic.gdx.action.RunnableAction;

class SetDynamicBody extends RunnableAction {

    final MovingPlatform monster;

    SetDynamicBody(MovingPlatform monster) {
        this.monster = monster;
    }

    @Override
    public void run() {
        monster.body.setType(com.badlogic.gdx.physics.box2d.BodyDef.BodyType.DynamicBody);
    }
}
