/*
 * Controls the player's gravity while it is on solid stage ground. Each solve step sets gravity
 * from the controller's state, and parting restores the normal scale.
 */
package com.badlogic.gdx.game.player;

import com.badlogic.gdx.game.Collidable;
import com.badlogic.gdx.game.CollisionListener;
import com.badlogic.gdx.game.types.ObjectType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

/**
 * Applies gravityScale through the body while the player moves or is airborne, and 0 when standing
 * idle so it stays still.
 */
class StageContactListener extends CollisionListener
{
    final Player player;

    StageContactListener(final Player owner, final ObjectType... types)
    {
        super(types);
        player = owner;
    }

    @Override
    public void endContact(final Collidable self, final Collidable other, final Contact contact)
    {
        // Restoring gravity on parting keeps the player from staying weightless after leaving
        // ground where gravity was set to 0.
        player.body.setGravityScale(player.gravityScale);
    }

    @Override
    public void preSolve(final Collidable self, final Collidable other, final Contact contact, final Manifold oldManifold)
    {
        // Gravity is zero only when standing with no direction held; holding a direction or being
        // in the air restores it.
        if(player.controller.isMovingLeft() || player.controller.isMovingRight() || !player.controller.isStanding())
        {
            player.body.setGravityScale(player.gravityScale);
        }
        else
        {
            player.body.setGravityScale(0f);
        }
    }
}
