/*
 * Runs the player's finish callback, if one is set, as the last step of the death sequence queued
 * by playDeathAnimation.
 */
package com.badlogic.gdx.game.player;

import com.badlogic.gdx.action.RunnableAction;

class PlayerCallbackAction extends RunnableAction
{
    final Player player;

    PlayerCallbackAction(final Player owner)
    {
        player = owner;
    }

    @Override
    public void run()
    {
        if(player.finishListener != null)
        {
            player.finishListener.call();
        }
    }
}
