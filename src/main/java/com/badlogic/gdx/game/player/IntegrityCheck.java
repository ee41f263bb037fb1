package com.badlogic.gdx.game.player;

/**
 * The readable names of the integrity check in com.badlogic.gdx.c.a.i.
 */
public class IntegrityCheck extends com.badlogic.gdx.c.a.i {
	/**
	 * verify and run both call the inherited static a(), so they do the same thing.
	 */
	public static void verify() {
		a();
	}

	public static void run() {
		a();
	}
}
