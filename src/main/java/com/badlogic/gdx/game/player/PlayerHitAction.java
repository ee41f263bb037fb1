/*
 * A one-shot action that calls takeHit when run, so a hit can be deferred out of a contact
 * callback.
 */
package com.badlogic.gdx.game.player;

import com.badlogic.gdx.action.RunnableAction;

class PlayerHitAction extends RunnableAction
{
    final Player player;

    PlayerHitAction(final Player owner)
    {
        player = owner;
    }

    @Override
    public void run()
    {
        player.takeHit();
    }
}
