package com.badlogic.gdx.game.player;

import com.badlogic.gdx.game.Collidable;
import com.badlogic.gdx.game.CollisionListener;
import com.badlogic.gdx.game.types.ObjectType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.utils.Array;

/**
 * Platforms met while jumping are ignored until the contact ends, so the player passes up through
 * them.
 */
class StageAirLandContactListener extends CollisionListener
{
    final Player player;
    Array<Collidable> touchedBodies;

    StageAirLandContactListener(final Player owner, final ObjectType... types)
    {
        super(types);
        touchedBodies = new Array<Collidable>();
        player = owner;
    }

    @Override
    public void beginContact(final Collidable self, final Collidable other, final Contact contact)
    {
        if(player.controller.isJumping() && !player.isStunned())
        {
            // Only contacts begun during a jump that is not a stun are recorded.
            touchedBodies.add(other);
        }
    }

    @Override
    public void endContact(final Collidable self, final Collidable other, final Contact contact)
    {
        // Parting removes the body from the pass-through list.
        touchedBodies.removeValue(other, true);
        player.body.setGravityScale(player.gravityScale);
    }

    @Override
    public void preSolve(final Collidable self, final Collidable other, final Contact contact, final Manifold oldManifold)
    {
        // Contact is disabled for listed bodies and for side contacts, whose normal has no y.
        if(touchedBodies.contains(other, true) || oldManifold.getLocalNormal().y == 0)
        {
            contact.setEnabled(false);
        }
        else if(!player.controller.isMovingLeft() && !player.controller.isMovingRight())
        {
            player.body.setGravityScale(0f);
        }
        else
        {
            player.body.setGravityScale(player.gravityScale);
        }
    }
}
