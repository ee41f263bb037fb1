/* Stand-in for libGDX's Color under its real name; the members live in b_2. */
package com.badlogic.gdx.graphics;

public class Color extends b_2 {
    public Color() {
    }

    public Color(float r, float g, float b, float a) {
        super(r, g, b, a);
    }

    public Color(b_2 color) {
        super(color);
    }
}
