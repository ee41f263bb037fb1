/* Stand-in for libGDX's Rectangle (obfuscated name): fields c, d, e, f are x, y, width, height. */
package com.badlogic.gdx.math;

public class m {
    public float c;
    public float d;
    public float e;
    public float f;

    public m() {
    }

    public m(float x, float y, float width, float height) {
        a(x, y, width, height);
    }

    /** set */
    public m a(float x, float y, float width, float height) {
        c = x;
        d = y;
        e = width;
        f = height;
        return this;
    }

    /** getX */
    public float a() {
        return getX();
    }

    /** getY */
    public float b() {
        return getY();
    }

    /** getWidth */
    public float c() {
        return e;
    }

    /** getHeight */
    public float d() {
        return f;
    }

    public float getX() {
        return c;
    }

    public float getY() {
        return d;
    }
}
