package com.badlogic.gdx.j;

import app.runtime.hooks.EntryHook;

public class MapElement {
	public int tileX;
	public int tileY;
	public float spawnX;
	public float spawnY;
	/**
	 * Depending on the element, userData holds a platform gap (Float), an ElementConfig for box or
	 * portal contents, or a sign's String.
	 */
	public Object userData;
	public com.badlogic.gdx.level.config.ElementConfig listener;
	
	/**
	 * tileX, tileY and userData stay at their defaults; only the position and listener are set here.
	 */
	public MapElement(float x, float y, com.badlogic.gdx.level.config.ElementConfig listener) {
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
		spawnX = x;
		spawnY = y;
		this.listener = listener;
	}
}
