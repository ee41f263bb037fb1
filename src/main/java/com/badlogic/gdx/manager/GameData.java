package com.badlogic.gdx.manager;

import com.badlogic.gdx.j.SaveDocument;

/**
 * The saved game as the settings screens use it.
 */
public class GameData {
	/**
	 * This is the same document as SaveData.get(), loaded on the first call.
	 */
	public static SaveDocument getInstance() {
		return SaveData.get();
	}

	public static void save() {
		SaveData.save();
	}
}
