package com.badlogic.gdx.font;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.q.ResourceManager;
import java.util.HashMap;
import java.util.Map;

/**
 * Fonts made from TrueType files at a pixel size with an outline, kept by a key.
 */
public class FontCache {
	private static final Map<String, BitmapFont> fonts = new HashMap<String, BitmapFont>();

	public static BitmapFont get(String key) {
		// Null when nothing was loaded under this key.
		return fonts.get(key);
	}

	public static BitmapFont load(String ttfPath, String key, int size, int borderWidth, com.badlogic.gdx.graphics.Color borderColor) {
		BitmapFont font = new BitmapFont(ResourceManager.resolve(ttfPath), null, size, borderWidth, borderColor);
		// A second load under the same key replaces the earlier font in the map.
		fonts.put(key, font);
		return font;
	}
}
