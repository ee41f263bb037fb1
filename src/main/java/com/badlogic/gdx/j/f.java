package com.badlogic.gdx.j;

/**
 * Callbacks that take a single b_2, one per method.
 */
public interface f extends com.badlogic.gdx.game.EntityListener {
	public void b(b_2 collidable);
	public void c(b_2 collidable);

	@Override
	default void onEntered(com.badlogic.gdx.game.Collidable other) {
		b((b_2) other);
	}

	@Override
	default void onLeft(com.badlogic.gdx.game.Collidable other) {
		c((b_2) other);
	}
}
