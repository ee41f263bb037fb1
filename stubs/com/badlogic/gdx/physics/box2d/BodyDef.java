/* Stand-in for libGDX's Box2D BodyDef under its real name; the members live in a_2. */
package com.badlogic.gdx.physics.box2d;

public class BodyDef extends a_2 {
}
