/* Stand-in for libGDX's Box2D FixtureDef under its obfuscated name; the members of both names live here. */
package com.badlogic.gdx.physics.box2d;

public class f {
    /** shape. The same setting as shape: Body.createFixture uses shape when set, else a_5. */
    public Shape a_5;
    public Shape shape;
    /** friction */
    public float b = 0.2f;
    /** restitution */
    public float c;
    /** density */
    public float d;
    /** isSensor */
    public boolean e;

    /** The shape this definition asks for, whichever of shape and a_5 was set. */
    Shape resolvedShape() {
        return shape != null ? shape : a_5;
    }
}
