package com.badlogic.gdx.game.player;

import com.badlogic.gdx.game.Collidable;
import com.badlogic.gdx.game.CollisionListener;
import com.badlogic.gdx.game.types.ObjectType;
import com.badlogic.gdx.physics.box2d.Contact;

/**
 * Runs the zone's action when the player enters it, passing the world, the stage and the player.
 */
class EventZoneContactListener extends CollisionListener
{
    final Player player;

    EventZoneContactListener(final Player owner, final ObjectType... types)
    {
        super(types);
        player = owner;
    }

    @Override
    public void beginContact(final Collidable self, final Collidable other, final Contact contact)
    {
        ((com.badlogic.gdx.c.MapLevel.EventZoneData)other).action.trigger(player.getWorld(), player.getParent(), player);
    }
}
