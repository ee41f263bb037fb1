/* Stand-in for libGDX's Box2D ContactFilter. */
package com.badlogic.gdx.physics.box2d;

public interface ContactFilter {
    boolean shouldCollide(Fixture fixtureA, Fixture fixtureB);
}
