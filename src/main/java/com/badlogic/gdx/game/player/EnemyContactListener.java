/*
 * Decides what happens when the player touches an enemy, checking in a fixed order. Enemies that
 * are dead or busy with actions are skipped. A shielded player kills the enemy. A stomp bounces
 * the player and triggers the enemy. In any other case the enemy hits the player.
 */
package com.badlogic.gdx.game.player;

import com.badlogic.gdx.game.Collidable;
import com.badlogic.gdx.game.CollisionListener;
import com.badlogic.gdx.game.types.ObjectType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.utils.Array;

/**
 * Enemy contacts never block movement; the result is decided when contact begins.
 */
class EnemyContactListener extends CollisionListener
{
    final Player player;
    /**
     * Each stomped enemy is added here; the list is only ever appended to.
     */
    Array<Collidable> bouncedBodies;

    EnemyContactListener(final Player owner, final ObjectType... types)
    {
        super(types);
        bouncedBodies = new Array<Collidable>();
        player = owner;
    }

    @Override
    public void beginContact(final Collidable self, final Collidable other, final Contact contact)
    {
        final com.badlogic.gdx.c.a.ChasingEnemy enemy = (com.badlogic.gdx.c.a.ChasingEnemy)other;
        if(enemy.isDead() || enemy.hasActions())
        {
            return;
        }
        if(player.isInvincible())
        {
            enemy.scheduleKill();
            player.restoreVelocity();
        }
        else if(player.isStomping(enemy))
        {
            // bounce sets the jump count to 1 and sets the vertical speed to 650 after conversion
            // through WorldScale.
            player.bounce(650);
            enemy.scheduleOnActivate();
            bouncedBodies.add(other);
        }
        else
        {
            enemy.hitTarget();
        }
    }

    @Override
    public void preSolve(final Collidable self, final Collidable other, final Contact contact, final Manifold oldManifold)
    {
        contact.setEnabled(false);
    }
}
