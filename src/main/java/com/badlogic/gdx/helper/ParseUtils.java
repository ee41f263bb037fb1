package com.badlogic.gdx.helper;

/**
 * Parses whole numbers and lists of them, and formats text.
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
