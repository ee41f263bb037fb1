package com.badlogic.gdx.platform;

import com.badlogic.gdx.b.c_2;

/**
 * The store page where the player rates the game, opened through the launcher activity.
 */
public class RatingLink {
	/**
	 * A single shared instance; it holds no state of its own.
	 */
	private static final RatingLink instance = new RatingLink();

	public static RatingLink getInstance() {
		return instance;
	}

	/**
	 * Without a launcher the call is dropped and nothing opens.
	 */
	public void open() {
		c_2 launcher = PlatformBridge.launcher();
		if (launcher != null) {
			launcher.rate();
		}
	}
}
