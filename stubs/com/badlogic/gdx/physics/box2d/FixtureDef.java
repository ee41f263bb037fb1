/* Stand-in for libGDX's Box2D FixtureDef under its real name; the members live in f. */
package com.badlogic.gdx.physics.box2d;

public class FixtureDef extends f {
}
