/* Stand-in for libGDX's Box2D FixtureDef: the shape and settings that Body.createFixture reads. */
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {
    public Shape shape;
    public float friction = 0.2f;
    public float restitution;
    public float density;
    public boolean isSensor;
}
