/*
 * Reports a head-butt to a block or box when the player, while jumping, meets it from below within
 * a band slightly wider than the block.
 */
package com.badlogic.gdx.game.player;

import com.badlogic.gdx.game.Collidable;
import com.badlogic.gdx.game.CollisionListener;
import com.badlogic.gdx.game.types.ObjectType;
import com.badlogic.gdx.physics.box2d.Contact;

class BlockBoxContactListener extends CollisionListener
{
    final Player player;

    BlockBoxContactListener(final Player owner, final ObjectType... types)
    {
        super(types);
        player = owner;
    }

    @Override
    public void beginContact(final Collidable self, final Collidable other, final Contact contact)
    {
        final BodyListener block = (BodyListener)other;
        // topHit is true when the player's top edge lies above a point one third of the way up the
        // block; for block y 100 and height 60 that point is 120, so a player top of 110 counts as
        // a hit from below.
        final boolean topHit = player.getY() + player.getHeight() > block.getY() + block.getHeight() / 3;
        if(!topHit && player.controller.isJumping())
        {
            final float playerMidX = player.getX() + player.getWidth() / 2;
            // The band reaches a quarter of the block width past each side; for x 200 and width
            // 40, the player's centre must lie strictly between 190 and 250.
            if(playerMidX > block.getX() - block.getWidth() / 4 &&
                    playerMidX < block.getX() + block.getWidth() + block.getWidth() / 4)
            {
                block.onHitFromBelow();
            }
        }
    }
}
