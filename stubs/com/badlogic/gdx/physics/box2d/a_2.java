/* Stand-in for libGDX's Box2D BodyDef under its obfuscated name; the members of both names live here. */
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class a_2 {
    public enum BodyType {
        StaticBody, KinematicBody, DynamicBody
    }

    public BodyType type = BodyType.StaticBody;
    public Vector2 position = new Vector2();
    public boolean fixedRotation;
}
