/*
 * Queued by WoodBoxContactListener when a box crushes the player. When acted, it takes one life,
 * starts the death animation and returns true, so it runs only once.
 */
package com.badlogic.gdx.game.player;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.managers.GameState;

class WoodBoxDieAction extends Action
{
    final WoodBoxContactListener outer;

    WoodBoxDieAction(final WoodBoxContactListener listener)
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
