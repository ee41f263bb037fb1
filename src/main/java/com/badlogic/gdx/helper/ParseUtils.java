package com.badlogic.gdx.helper;

/**
 * Parses whole numbers and lists of them, and formats text.
 */
public class ParseUtils extends com.badlogic.gdx.w.ParseTools {
	public static int parseIntOr(String text, int fallback) {
		return toInt(text, fallback);
	}

	public static int[] parseIntArray(String text) {
		return toIntArray(text);
	}

	/**
	 * Varargs arrive as an array, so callers may pass an Object[] directly, as the label updaters
	 * do.
	 */
	public static String format(String pattern, Object... args) {
		return formatEnglish(pattern, args);
	}
}
