/* Stand-in for libGDX's Box2D EdgeShape, handing the work on to JBox2D. */
package com.badlogic.gdx.physics.box2d;

public class EdgeShape extends Shape {
    private final org.jbox2d.collision.shapes.EdgeShape shape = new org.jbox2d.collision.shapes.EdgeShape();

    @Override
    org.jbox2d.collision.shapes.Shape jbox2d() {
        return shape;
    }

    public void set(float x1, float y1, float x2, float y2) {
        shape.m_vertex1.set(x1, y1);
        shape.m_vertex2.set(x2, y2);
        shape.m_hasVertex0 = false;
        shape.m_hasVertex3 = false;
    }

    /** The ghost vertex before vertex 1. */
    public void setVertex0(float x, float y) {
        shape.m_vertex0.set(x, y);
        shape.m_hasVertex0 = true;
    }

    /** The ghost vertex after vertex 2. */
    public void setVertex3(float x, float y) {
        shape.m_vertex3.set(x, y);
        shape.m_hasVertex3 = true;
    }
}
