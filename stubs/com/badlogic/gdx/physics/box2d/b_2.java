/* Stand-in for libGDX's Box2DDebugRenderer under its obfuscated name; it draws nothing. */
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Matrix4;

public class b_2 {
    public b_2() {
    }

    /** render: draws nothing. */
    public void a(World world, Matrix4 projection) {
    }

    /** dispose */
    public void d() {
    }
}
