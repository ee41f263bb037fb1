/* Stand-in for libGDX's Vector2 under its real name; the members live in n. */
package com.badlogic.gdx.math;

public class Vector2 extends n {
    public Vector2() {
    }

    public Vector2(float x, float y) {
        super(x, y);
    }

    public Vector2(n v) {
        super(v);
    }
}
