/* Stand-in for libGDX's Polygon: local vertices plus a position. */
package com.badlogic.gdx.math;

public class Polygon {
    private final float[] vertices;
    private float x, y;

    /**
     * No size check here, unlike libGDX, which throws IllegalArgumentException for fewer than
     * three points.
     */
    public Polygon(float[] vertices) {
        this.vertices = vertices;
    }

    public float[] getVertices() {
        return vertices;
    }

    public Rectangle getBoundingRectangle() {
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int k = 0; k < vertices.length; k += 2) {
            minX = Math.min(minX, vertices[k] + x);
            maxX = Math.max(maxX, vertices[k] + x);
            minY = Math.min(minY, vertices[k + 1] + y);
            maxY = Math.max(maxY, vertices[k + 1] + y);
        }
        // A new Rectangle each call, where libGDX refills and returns one kept by the polygon.
        return new Rectangle(minX, minY, maxX - minX, maxY - minY);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
