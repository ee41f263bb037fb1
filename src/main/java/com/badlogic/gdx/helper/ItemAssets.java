package com.badlogic.gdx.helper;

import com.badlogic.gdx.game.types.ItemType;
import com.badlogic.gdx.q.ResourceManager;

/**
 * The item icon paths: the diamond icons and each item's icon.
 */
public class ItemAssets extends com.badlogic.gdx.w.i {
	public static final String[] diamondPaths = c;

	public static String getBonusIconPath(ItemType type) {
		return a(type);
	}

	/** Loads every item icon ahead of its first use. */
	public static void preload() {
		for (ItemType type : ItemType.values()) {
			ResourceManager.getRegion(a(type));
		}
	}
}
