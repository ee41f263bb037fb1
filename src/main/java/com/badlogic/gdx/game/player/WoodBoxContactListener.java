package com.badlogic.gdx.game.player;

import com.badlogic.gdx.game.Collidable;
import com.badlogic.gdx.game.CollisionListener;
import com.badlogic.gdx.game.types.ObjectType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;

class WoodBoxContactListener extends CollisionListener
{
    final Player player;

    WoodBoxContactListener(final Player owner, final ObjectType... types)
    {
        super(types);
        player = owner;
    }

    @Override
    public void postSolve(final Collidable self, final Collidable other, final Contact contact, final ContactImpulse impulse)
    {
        // dead is set at once so further impulses in the same step do not queue a second death.
        if(player.dead)
        {
            return;
        }
        if(impulse.getNormalImpulses()[0] >= 100)
        {
            player.dead = true;
            player.addAction(new WoodBoxDieAction(this));
        }
    }
}
