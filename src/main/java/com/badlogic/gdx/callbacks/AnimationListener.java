package com.badlogic.gdx.callbacks;

/**
 * The game's one-argument callback: told of an event with the value it concerns.
 */
public interface AnimationListener<T> {
	/**
	 * value may be null; ResultDialog reads a null Boolean as no reward.
	 */
	void onEvent(T value);
}
