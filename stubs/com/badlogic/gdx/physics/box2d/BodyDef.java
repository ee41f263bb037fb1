/* Stand-in for libGDX's Box2D BodyDef under its real name; the members live in a_2. */
package com.badlogic.gdx.physics.box2d;

public class BodyDef extends a_2 {
    /**
     * BodyDef.BodyType: holds the constants of a_2.a_3, so both names give the same enum values
     * and compare equal with ==.
     */
    public static final class BodyType {
        public static final a_3 StaticBody = a_3.StaticBody;
        public static final a_3 KinematicBody = a_3.KinematicBody;
        public static final a_3 DynamicBody = a_3.DynamicBody;

        private BodyType() {
        }
    }
}
