package com.badlogic.gdx.j.c;

/**
 * The items a map can place, alone or inside a box or portal; a map parameter names an item by its
 * position in this list counted from 1.
 */
public enum MapItemType {
	/**
	 * Bullet is 1 and CoinBox 10. Reordering renumbers items in every map.
	 */
	Bullet, Coin, BonusGravity, JumpShoes, Life, Magnet, Shield, SpeedShoes, TimeAppend, CoinBox
}
