package com.badlogic.gdx.helper;

import com.badlogic.gdx.game.types.ItemType;
import com.badlogic.gdx.q.ResourceManager;

/**
 * The item icon paths: the diamond icons and each item's icon.
 */
public class ItemAssets extends com.badlogic.gdx.w.ImagePaths {
	/**
	 * Holds the same array as diamondImages, not a copy, so a change to an element shows in both.
	 */
	public static final String[] diamondPaths = diamondImages;

	public static String getBonusIconPath(ItemType type) {
		return iconPath(type);
	}

	/** Loads every item icon ahead of its first use. */
	public static void preload() {
		for (ItemType type : ItemType.values()) {
			ResourceManager.getRegion(iconPath(type));
		}
	}
}
