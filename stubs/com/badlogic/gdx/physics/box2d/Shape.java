/* Stand-in for libGDX's Box2D Shape: the base of the shape templates, each holding a JBox2D shape. */
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {
    /** The JBox2D shape a fixture is built from; JBox2D copies it, so the template stays reusable. */
    abstract org.jbox2d.collision.shapes.Shape jbox2d();

    /** JBox2D shapes are plain Java objects, so there is nothing to free. */
    public void dispose() {
    }
}
