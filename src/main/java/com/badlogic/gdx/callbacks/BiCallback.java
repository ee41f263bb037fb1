package com.badlogic.gdx.callbacks;

/**
 * A callback with two arguments, such as an animation and its frame index.
 */
public interface BiCallback<A, B> {
	/**
	 * Both values come in one call, in the order A then B.
	 */
	void invoke(A first, B second);
}
