package com.badlogic.gdx.managers;

/**
 * Flags kept for the whole run.
 */
public class GameFlags {
	/** Set once the home screen's ad state listener is registered. */
	public static boolean adListenerRegistered;
}
