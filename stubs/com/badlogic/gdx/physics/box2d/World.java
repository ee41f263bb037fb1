/* Stand-in for libGDX's Box2D World, handing the work on to JBox2D. */
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.common.Vec2;

public class World {
    final org.jbox2d.dynamics.World world;
    /** One Contact, re-pointed at the current JBox2D contact for each callback, as libGDX does. */
    private final Contact contact = new Contact();

    public World(Vector2 gravity, boolean doSleep) {
        world = new org.jbox2d.dynamics.World(new Vec2(gravity.x, gravity.y));
        world.setAllowSleep(doSleep);
        setContactFilter(null);
    }

    /** Box2D makes no contact between two edge or chain shapes; JBox2D would fail on such a pair. */
    private static boolean canTouch(org.jbox2d.dynamics.Fixture a, org.jbox2d.dynamics.Fixture b) {
        return a.getType() != org.jbox2d.collision.shapes.ShapeType.EDGE && a.getType() != org.jbox2d.collision.shapes.ShapeType.CHAIN
                || b.getType() != org.jbox2d.collision.shapes.ShapeType.EDGE && b.getType() != org.jbox2d.collision.shapes.ShapeType.CHAIN;
    }

    /** Null while the world is stepping, as in Box2D. */
    public Body createBody(BodyDef def) {
        if (world.isLocked()) return null;
        org.jbox2d.dynamics.BodyDef bd = new org.jbox2d.dynamics.BodyDef();
        bd.type = Body.toJBox2D(def.type);
        bd.position.set(def.position.x, def.position.y);
        bd.fixedRotation = def.fixedRotation;
        return new Body(this, world.createBody(bd));
    }

    /** Ignored while the world is stepping, as in Box2D. */
    public void destroyBody(Body body) {
        if (world.isLocked() || body.body.getWorld() != world) return;
        world.destroyBody(body.body);
    }

    public void setContactFilter(final ContactFilter filter) {
        world.setContactFilter(new org.jbox2d.callbacks.ContactFilter() {
            @Override
            public boolean shouldCollide(org.jbox2d.dynamics.Fixture a, org.jbox2d.dynamics.Fixture b) {
                if (!canTouch(a, b)) return false;
                return filter == null ? super.shouldCollide(a, b) : filter.shouldCollide(Fixture.of(a), Fixture.of(b));
            }
        });
    }

    public void setContactListener(final ContactListener listener) {
        world.setContactListener(listener == null ? null : new org.jbox2d.callbacks.ContactListener() {
            @Override
            public void beginContact(org.jbox2d.dynamics.contacts.Contact c) {
                listener.beginContact(contact.set(c));
            }

            @Override
            public void endContact(org.jbox2d.dynamics.contacts.Contact c) {
                listener.endContact(contact.set(c));
            }

            @Override
            public void preSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.collision.Manifold oldManifold) {
                // A new Manifold per preSolve, and a new ContactImpulse per postSolve; libGDX
                // reuses one of each.
                listener.preSolve(contact.set(c), new Manifold(oldManifold));
            }

            @Override
            public void postSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.callbacks.ContactImpulse impulse) {
                listener.postSolve(contact.set(c), new ContactImpulse(impulse));
            }
        });
    }

    public void step(float timeStep, int velocityIterations, int positionIterations) {
        world.step(timeStep, velocityIterations, positionIterations);
    }

    /** Destroys every body left in the world. */
    public void dispose() {
        if (world.isLocked()) return;
        org.jbox2d.dynamics.Body body = world.getBodyList();
        while (body != null) {
            org.jbox2d.dynamics.Body next = body.getNext();
            world.destroyBody(body);
            body = next;
        }
    }
}
