/* Stand-in for libGDX's Matrix4 as cameras use it: the world rectangle that a camera shows. */
package com.badlogic.gdx.math;

public class Matrix4 {
    public float left, bottom, width = 1, height = 1;

    public Matrix4 setToOrtho2D(float left, float bottom, float width, float height) {
        // Stores the rectangle itself; libGDX builds a projection matrix.
        this.left = left;
        this.bottom = bottom;
        this.width = width;
        this.height = height;
        return this;
    }

    public Matrix4 set(Matrix4 other) {
        return setToOrtho2D(other.left, other.bottom, other.width, other.height);
    }
}
