/* Stand-in for libGDX's Color under its real name; the members live in b_2. */
package com.badlogic.gdx.graphics;

public class Color extends b_2 {
    public static final Color WHITE = c;
    public static final Color GRAY = e;

    public Color() {
    }

    public Color(float r, float g, float b, float a) {
        super(r, g, b, a);
    }

    public Color(b_2 color) {
        super(color.I, color.J, color.K, color.L);
    }
}
