package com.badlogic.gdx.helper;

/**
 * The readable names of the random helpers in com.badlogic.gdx.w.j.
 */
public class RandomUtils extends com.badlogic.gdx.w.j {
	public static int randomInt(int to) {
		return a(to);
	}

	public static int randomInt(int from, int to) {
		return a(from, to);
	}

	public static float randomFloat(float from, float to) {
		return a(from, to);
	}
}
