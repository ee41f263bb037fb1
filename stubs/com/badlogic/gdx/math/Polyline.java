/* Stand-in for libGDX's Polyline: local vertices plus a position. */
package com.badlogic.gdx.math;

public class Polyline {
    private final float[] vertices;
    private float x, y;

    /**
     * libGDX throws below two points; this stub does not.
     */
    public Polyline(float[] vertices) {
        this.vertices = vertices;
    }

    public float[] getVertices() {
        return vertices;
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
