/*
 * Makes traps harmful but not solid. Every solve step turns off the contact and queues a hit,
 * which takeHit ignores while the player is hurt or shielded.
 */
package com.badlogic.gdx.game.player;

import com.badlogic.gdx.game.Collidable;
import com.badlogic.gdx.game.CollisionListener;
import com.badlogic.gdx.game.types.ObjectType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

class TrapContactListener extends CollisionListener
{
    final Player player;

    TrapContactListener(final Player owner, final ObjectType... types)
    {
        super(types);
        player = owner;
    }

    @Override
    public void preSolve(final Collidable self, final Collidable other, final Contact contact, final Manifold oldManifold)
    {
        contact.setEnabled(false);
        // preSolve repeats on every step of an overlap, so one hit action is queued per step.
        player.scheduleHit();
    }
}
