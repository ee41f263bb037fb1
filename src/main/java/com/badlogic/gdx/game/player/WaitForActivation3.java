/*
 * Waits on the platform's activated flag, returning false while it is unset and true once it is
 * set, which ends the action.
 */
package com.badlogic.gdx.game.player;

import com.badlogic.gdx.scenes.scene2d.Action;

class WaitForActivation3 extends Action {

    final MovingPlatform monster;

    WaitForActivation3(MovingPlatform monster) {
        this.monster = monster;
    }

    @Override
    public boolean act(float delta) {
        if (!monster.activated) {
            return false;
        }
        // action complete
        return true;
    }
}
