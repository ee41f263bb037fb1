package com.badlogic.gdx.helper;

/**
 * The readable names of the parse and format helpers in com.badlogic.gdx.w.k.
 */
public class ParseUtils extends com.badlogic.gdx.w.k {
	public static int parseIntOr(String text, int fallback) {
		return a(text, fallback);
	}

	public static int[] parseIntArray(String text) {
		return a(text);
	}

	public static String format(String pattern, Object... args) {
		return a(pattern, args);
	}
}
