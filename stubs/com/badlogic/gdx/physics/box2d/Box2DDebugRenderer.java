/* Stand-in for libGDX's Box2DDebugRenderer; it draws nothing. */
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Matrix4;

public class Box2DDebugRenderer {
    public Box2DDebugRenderer() {
    }

    /** Draws nothing. */
    public void render(World world, Matrix4 projection) {
    }

    public void dispose() {
    }
}
