/* Stand-in for libGDX's Box2D CircleShape, handing the work on to JBox2D. */
package com.badlogic.gdx.physics.box2d;

public class CircleShape extends Shape {
    private final org.jbox2d.collision.shapes.CircleShape shape = new org.jbox2d.collision.shapes.CircleShape();

    @Override
    org.jbox2d.collision.shapes.Shape jbox2d() {
        return shape;
    }

    public void setRadius(float radius) {
        shape.setRadius(radius);
    }
}
