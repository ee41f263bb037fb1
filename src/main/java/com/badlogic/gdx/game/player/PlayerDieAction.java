/*
 * Queued by OtherPhysicContactListener on a crush. When acted, it takes one life, starts the death
 * animation and returns true, so it runs only once.
 */
package com.badlogic.gdx.game.player;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.managers.GameState;

class PlayerDieAction extends Action
{
    final OtherPhysicContactListener outer;

    PlayerDieAction(final OtherPhysicContactListener listener)
    {
        outer = listener;
    }

    @Override
    public boolean act(final float delta)
    {
        GameState.lives.subtract(1f);
        outer.player.playDeathAnimation();
        return true;
    }
}
