package com.badlogic.gdx.game.player;

import com.badlogic.gdx.game.Collidable;
import com.badlogic.gdx.game.CollisionListener;
import com.badlogic.gdx.game.EntityListener;
import com.badlogic.gdx.game.types.ObjectType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;

class OtherPhysicContactListener extends CollisionListener
{
    final Player player;

    OtherPhysicContactListener(final Player owner, final ObjectType... types)
    {
        super(types);
        player = owner;
    }

    @Override
    public void beginContact(final Collidable self, final Collidable other, final Contact contact)
    {
        ((EntityListener)other).onEntered(self);
    }

    @Override
    public void endContact(final Collidable self, final Collidable other, final Contact contact)
    {
        ((EntityListener)other).onLeft(self);
    }

    @Override
    public void postSolve(final Collidable self, final Collidable other, final Contact contact, final ContactImpulse impulse)
    {
        // A normal impulse of 100 or more kills the player; the kill is queued as an action
        // instead of run inside the physics step.
        // One crush is one life: Jumper reaches both this listener and WoodBoxContactListener,
        // which shares the dead guard, and later impulses of the same step queue nothing.
        if(player.dead)
        {
            return;
        }
        if(impulse.getNormalImpulses()[0] >= 100)
        {
            player.dead = true;
            player.addAction(new PlayerDieAction(this));
        }
    }
}
