/*
 * Landing callback that ends any stun timer and resets the jump count to 0; Player registers it
 * only together with the debug label.
 */
package com.badlogic.gdx.game.player;

import com.badlogic.gdx.callbacks.Callback;

class PlayerLandListener implements Callback
{
    final Player player;

    PlayerLandListener(final Player owner)
    {
        player = owner;
    }

    @Override
    public void call()
    {
        if(player.isStunned())
        {
            player.stunTimer = 0;
        }
        player.controller.setJumpCount(0);
    }
}
