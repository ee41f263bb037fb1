/* Stand-in for libGDX's Box2D ContactListener. */
package com.badlogic.gdx.physics.box2d;

public interface ContactListener {
    /** The fixtures stopped touching. */
    void endContact(Contact contact);

    /** The fixtures started touching. */
    void beginContact(Contact contact);

    void preSolve(Contact contact, Manifold oldManifold);

    void postSolve(Contact contact, ContactImpulse impulse);
}
