/* Stand-in for libGDX's Polyline (obfuscated name): local vertices plus a position. */
package com.badlogic.gdx.math;

public class Polyline {
    private final float[] vertices;
    private float x, y;

    public Polyline(float[] vertices) {
        this.vertices = vertices;
    }

    /** getVertices */
    public float[] a() {
        return vertices;
    }

    /** getX */
    public float b() {
        return x;
    }

    /** getY */
    public float c() {
        return y;
    }

    /** setPosition */
    public void a(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
