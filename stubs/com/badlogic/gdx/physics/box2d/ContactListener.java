/* Stand-in for libGDX's Box2D ContactListener under its obfuscated name: b is called when two fixtures start touching, a when they stop, as the game's obfuscated code reads them. */
package com.badlogic.gdx.physics.box2d;

public interface ContactListener {
    /** endContact: the fixtures stopped touching */
    void endContact(Contact contact);

    /** beginContact: the fixtures started touching */
    void beginContact(Contact contact);

    void preSolve(Contact contact, Manifold oldManifold);

    void postSolve(Contact contact, ContactImpulse impulse);
}
