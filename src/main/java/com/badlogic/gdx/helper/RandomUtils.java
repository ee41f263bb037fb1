package com.badlogic.gdx.helper;

/**
 * Random whole numbers and fractions in a range.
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
