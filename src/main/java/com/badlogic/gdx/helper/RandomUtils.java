package com.badlogic.gdx.helper;

/**
 * Random whole numbers and fractions in a range.
 */
public class RandomUtils extends com.badlogic.gdx.w.RandomTools {
	public static int randomInt(int to) {
		return below(to);
	}

	public static int randomInt(int from, int to) {
		return between(from, to);
	}

	/**
	 * Float arguments select the float between(), while int arguments select the int overloads
	 * above.
	 */
	public static float randomFloat(float from, float to) {
		return between(from, to);
	}
}
