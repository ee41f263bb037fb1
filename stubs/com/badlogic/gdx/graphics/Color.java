/* Stand-in for libGDX's Color: red, green, blue and alpha in 0..1. */
package com.badlogic.gdx.graphics;

/**
 * Clamps each channel to 0..1 as libGDX does, but toFloatBits packs rounded ARGB, whereas libGDX
 * packs truncated ABGR, so packed values differ between the two.
 */
public class Color {
    public static final Color BLACK = new Color(0, 0, 0, 1);
    public static final Color WHITE = new Color(1, 1, 1, 1);
    public static final Color GRAY = new Color(0.5f, 0.5f, 0.5f, 1);
    public static final Color BLUE = new Color(0, 0, 1, 1);
    public static final Color GREEN = new Color(0, 1, 0, 1);
    public static final Color RED = new Color(1, 0, 0, 1);

    public float r;
    public float g;
    public float b;
    public float a;

    public Color() {
    }

    public Color(float r, float g, float b, float a) {
        set(r, g, b, a);
    }

    public Color(Color color) {
        set(color);
    }

    public Color set(float r, float g, float b, float a) {
        this.r = clamp(r);
        this.g = clamp(g);
        this.b = clamp(b);
        this.a = clamp(a);
        return this;
    }

    public Color set(Color color) {
        return set(color.r, color.g, color.b, color.a);
    }

    public Color mul(Color color) {
        return set(r * color.r, g * color.g, b * color.b, a * color.a);
    }

    /** ARGB as Android packs it */
    public int toArgb() {
        return Math.round(a * 255) << 24 | Math.round(r * 255) << 16 | Math.round(g * 255) << 8 | Math.round(b * 255);
    }

    public float toFloatBits() {
        return Float.intBitsToFloat(toArgb() & 0xfeffffff);
    }

    private static float clamp(float v) {
        return v < 0 ? 0 : v > 1 ? 1 : v;
    }
}
