/* Stand-in for libGDX's Box2D BodyDef: the body type, position and fixed rotation that World.createBody reads. */
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class BodyDef {
    public enum BodyType {
        StaticBody, KinematicBody, DynamicBody
    }

    public BodyType type = BodyType.StaticBody;
    public Vector2 position = new Vector2();
    public boolean fixedRotation;
}
