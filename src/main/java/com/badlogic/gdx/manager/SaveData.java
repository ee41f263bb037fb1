package com.badlogic.gdx.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.game.types.ItemType;
import com.badlogic.gdx.j.SaveDocument;
import com.badlogic.gdx.u.SecureFloat;
import com.badlogic.gdx.utils.JsonValue;

/**
 * Keeps the player's saved game: one document, read from the app's local files on first use and
 * written back by save().
 */
public class SaveData {
	public static final String FILE = "save.json";
	/**
	 * Null until the first get() or load(). load() replaces it, which drops any unsaved changes.
	 */
	private static SaveDocument document;

	public static SaveDocument get() {
		if (document == null) {
			load();
		}
		return document;
	}

	/** Reads the saved game; a new player starts with sound and music on. */
	public static void load() {
		document = new SaveDocument();
		// These defaults only last when no save file exists, because read() sets all four flags
		// from the file.
		document.soundOn = true;
		document.musicOn = true;
		FileHandle file = Gdx.files.local(FILE);
		if (file.exists()) {
			document.read(JsonValue.parse(file.readString()));
		}
	}

	public static void save() {
		// false overwrites the file instead of appending to it.
		Gdx.files.local(FILE).writeString(get().toJson().toJson(), false);
	}

	/** The saved amount of the item with this index: the diamonds held, or an item's level. */
	public static SecureFloat getItem(int index) {
		SecureFloat item = get().secureValues.get(index);
		if (item == null) {
			// A missing item is created and stored, so later reads and writes share this same
			// object.
			item = new SecureFloat();
			get().secureValues.put(index, item);
		}
		return item;
	}

	public static SecureFloat getItem(ItemType item) {
		return getItem(item.getIndex());
	}
}
