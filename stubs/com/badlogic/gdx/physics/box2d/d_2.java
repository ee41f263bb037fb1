/* Stand-in for libGDX's Box2D ContactListener under its obfuscated name. */
package com.badlogic.gdx.physics.box2d;

public interface d_2 {
    /** beginContact */
    void a(Contact contact);

    /** endContact */
    void b(Contact contact);

    /** preSolve */
    void a(Contact contact, Manifold oldManifold);

    /** postSolve */
    void a(Contact contact, ContactImpulse impulse);
}
