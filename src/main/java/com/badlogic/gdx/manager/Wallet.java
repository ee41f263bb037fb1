package com.badlogic.gdx.manager;

import com.badlogic.gdx.game.types.ItemType;

/**
 * The player's diamonds, kept in the saved game as the Diamond item.
 */
public class Wallet {
	private static final Wallet instance = new Wallet();

	public static Wallet getInstance() {
		return instance;
	}

	public int getDiamonds() {
		return SaveData.getItem(ItemType.Diamond).getIntValue();
	}

	public void spendDiamonds(int amount) {
		// Nothing here checks the balance, so callers compare with getDiamonds() first.
		SaveData.getItem(ItemType.Diamond).subtract(amount);
	}
}
