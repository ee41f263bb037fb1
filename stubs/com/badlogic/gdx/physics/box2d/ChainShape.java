/* Stand-in for libGDX's Box2D ChainShape, handing the work on to JBox2D. */
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.MathUtils;
import org.jbox2d.common.Settings;
import org.jbox2d.common.Vec2;

public class ChainShape extends Shape {
    private final org.jbox2d.collision.shapes.ChainShape shape = new org.jbox2d.collision.shapes.ChainShape();

    @Override
    org.jbox2d.collision.shapes.Shape jbox2d() {
        return shape;
    }

    /**
     * Vertices as x,y pairs. A point closer than Box2D's linear slop to the one before
     * it is skipped, since JBox2D refuses such chains.
     */
    public void createChain(float[] vertices) {
        Vec2[] points = new Vec2[vertices.length / 2];
        int count = 0;
        for (int i = 0; i + 1 < vertices.length; i += 2) {
            Vec2 point = new Vec2(vertices[i], vertices[i + 1]);
            if (count > 0 && MathUtils.distanceSquared(points[count - 1], point) < Settings.linearSlop * Settings.linearSlop) {
                continue;
            }
            points[count++] = point;
        }
        shape.createChain(points, count);
    }
}
