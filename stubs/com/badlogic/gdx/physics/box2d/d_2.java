/* Stand-in for libGDX's Box2D ContactListener under its obfuscated name: b is called when two fixtures start touching, a when they stop, as the game's obfuscated code reads them. */
package com.badlogic.gdx.physics.box2d;

public interface d_2 {
    /** endContact: the fixtures stopped touching */
    void a(Contact contact);

    /** beginContact: the fixtures started touching */
    void b(Contact contact);

    /** preSolve */
    void a(Contact contact, Manifold oldManifold);

    /** postSolve */
    void a(Contact contact, ContactImpulse impulse);
}
