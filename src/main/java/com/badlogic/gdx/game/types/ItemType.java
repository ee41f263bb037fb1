package com.badlogic.gdx.game.types;

import com.badlogic.gdx.level.config.LevelLimitConfig;
import com.badlogic.gdx.manager.ConfigLoader;

/**
 * The player's items and bonuses: diamonds, then the items that the shop upgrades and that gifts
 * give. An item's index counts from 1 in this order; its row in the item table has the index less
 * one.
 */
public enum ItemType {
	Diamond, Bomb, Magnet, Life, SpeedShoes, JumpShoes, Shield, Time;

	/**
	 * For example, Diamond is 1 and Time is 8. Reordering the constants changes every index and
	 * config row.
	 */
	public int getIndex() {
		return ordinal() + 1;
	}

	/** The item's row of config/shopItem.txt: its levels, values and costs. */
	public LevelLimitConfig getConfig() {
		return ConfigLoader.get(LevelLimitConfig.class, getIndex() - 1);
	}
}
