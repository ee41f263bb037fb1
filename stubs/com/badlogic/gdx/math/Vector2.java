/* Stand-in for libGDX's Vector2 under its obfuscated name. Fields x/y and d/e hold the same coordinates; every method keeps both. */
package com.badlogic.gdx.math;

public class Vector2 {
    public float x;
    public float y;
    /** x */
    public float d;
    /** y */
    public float e;

    public Vector2() {
    }

    public Vector2(float x, float y) {
        b(x, y);
    }

    public Vector2(Vector2 v) {
        b(v.x, v.y);
    }

    /** len */
    public static float a(float x, float y) {
        return (float) Math.sqrt(x * x + y * y);
    }

    public static float len(float x, float y) {
        return a(x, y);
    }

    /** set */
    public Vector2 b(float x, float y) {
        this.x = d = x;
        this.y = e = y;
        return this;
    }

    /** set */
    public Vector2 a(Vector2 v) {
        b(v.x, v.y);
        return this;
    }

    public Vector2 set(float x, float y) {
        return b(x, y);
    }
}
