package com.badlogic.gdx.a;

/**
 * The enemies' name for the fall a defeated character makes off the level.
 */
public class c_2 extends com.badlogic.gdx.action.SpinJumpAction {
	public c_2(float vx, float vy, float yLimit) {
		super(vx, vy, yLimit);
	}
}
