package com.badlogic.gdx.callbacks;

/**
 * The game's no-argument callback.
 */
public interface Callback {
	/**
	 * Takes no arguments and returns nothing; any state must come from the enclosing object.
	 */
	void call();
}
