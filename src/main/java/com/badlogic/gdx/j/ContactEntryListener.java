package com.badlogic.gdx.j;

/**
 * Callbacks that take a single Collider, one per method.
 */
public interface ContactEntryListener extends com.badlogic.gdx.game.EntityListener {
	public void b(Collider collidable);
	public void c(Collider collidable);

	/**
	 * Entering maps to b and leaving to c. A non-Collider argument fails the cast.
	 */
	@Override
	default void onEntered(com.badlogic.gdx.game.Collidable other) {
		b((Collider) other);
	}

	@Override
	default void onLeft(com.badlogic.gdx.game.Collidable other) {
		c((Collider) other);
	}
}
