package com.badlogic.gdx.j;

/**
 * Callbacks that take a single b_2, one per method.
 */
public interface f {
	public void b(b_2 collidable);
	public void c(b_2 collidable);
}
