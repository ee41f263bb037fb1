/* Stand-in for libGDX's Box2D PolygonShape, handing the work on to JBox2D. */
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.common.Settings;
import org.jbox2d.common.Vec2;

public class PolygonShape extends Shape {
    private final org.jbox2d.collision.shapes.PolygonShape shape = new org.jbox2d.collision.shapes.PolygonShape();

    @Override
    org.jbox2d.collision.shapes.Shape jbox2d() {
        return shape;
    }

    public void setAsBox(float hx, float hy) {
        shape.setAsBox(hx, hy);
    }

    public void setAsBox(float hx, float hy, Vector2 center, float angle) {
        shape.setAsBox(hx, hy, new Vec2(center.x, center.y), angle);
    }

    /**
     * Vertices as x,y pairs. As in a release build of Box2D, fewer than three points give a
     * 1x1 box and points past the eighth are dropped.
     */
    public void set(float[] vertices) {
        int count = Math.min(vertices.length / 2, Settings.maxPolygonVertices);
        if (count < 3) {
            shape.setAsBox(1, 1);
            return;
        }
        Vec2[] points = new Vec2[count];
        for (int i = 0; i < count; i++) {
            points[i] = new Vec2(vertices[2 * i], vertices[2 * i + 1]);
        }
        shape.set(points, count);
    }
}
