package com.badlogic.gdx.game;

/**
 * The readable names of com.badlogic.gdx.j.ContactEntryListener: told when a body gets on and when it gets off.
 */
public interface EntityListener {
	void onEntered(Collidable other);

	void onLeft(Collidable other);
}
