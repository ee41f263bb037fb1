/* Stand-in for libGDX's Vector3 (a camera's position): fields a_5, b, c are x, y, z. */
package com.badlogic.gdx.math;

public class Vector3 {
    public float a_5;
    public float b;
    public float c;

    /** set */
    public Vector3 a(float x, float y, float z) {
        a_5 = x;
        b = y;
        c = z;
        return this;
    }
}
