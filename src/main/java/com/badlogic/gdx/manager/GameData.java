package com.badlogic.gdx.manager;

import com.badlogic.gdx.j.d_2;

/**
 * The saved game as the settings screens use it.
 */
public class GameData {
	public static d_2 getInstance() {
		return SaveData.get();
	}

	public static void save() {
		SaveData.save();
	}
}
