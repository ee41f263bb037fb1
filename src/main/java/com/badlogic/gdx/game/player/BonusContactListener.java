/*
 * Lets the player collect bonuses without being stopped by them: collection runs once when the
 * contact begins, and every solve step turns off the physical response.
 */
package com.badlogic.gdx.game.player;

import com.badlogic.gdx.game.Collidable;
import com.badlogic.gdx.game.CollisionListener;
import com.badlogic.gdx.game.types.ObjectType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

class BonusContactListener extends CollisionListener
{
    final Player player;

    BonusContactListener(final Player owner, final ObjectType... types)
    {
        super(types);
        player = owner;
    }

    @Override
    public void beginContact(final Collidable self, final Collidable other, final Contact contact)
    {
        // Pickup happens when the contact begins; preSolve keeps bonuses from blocking movement.
        if(other instanceof Collectible)
        {
            ((Collectible)other).collect();
            // Bonus objects that are not Collectible are not collected, but preSolve still lets
            // the player pass through them.
            contact.setEnabled(false);
        }
    }

    @Override
    public void preSolve(final Collidable self, final Collidable other, final Contact contact, final Manifold oldManifold)
    {
        // Runs on every solve step of the contact, so the player passes through the bonus for as
        // long as the two overlap.
        contact.setEnabled(false);
    }
}
