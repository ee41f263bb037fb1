package com.badlogic.gdx.listener;

/**
 * A test that is asked again each frame, such as whether an actor should be taken away.
 */
public interface Condition {
	/**
	 * This runs every frame, so it is kept cheap and free of side effects.
	 */
	boolean check();
}
