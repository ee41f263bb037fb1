/*
 * Keeps a player's saved progress in five maps and four flags, writes it out as a libGDX JsonValue
 * with toJson and fills it back in with read. read merges into the existing maps with putAll, so
 * entries absent from the JSON survive and keys present in both take the loaded value. Star and
 * integer lookups report 0 for a missing key.
 */
package com.badlogic.gdx.j;

import app.runtime.hooks.EntryHook;
import com.badlogic.gdx.utils.JsonValue;

import java.util.HashMap;
import java.util.Map;

public class SaveDocument extends com.badlogic.gdx.u.ValueMaps {
	public Map<String, Integer> achievements = new HashMap<String, Integer>();
	/**
	 * Maps a level id to its star score. A level with no entry reads as 0 through getStars and is
	 * left out of getCompletedLevels.
	 */
	public Map<Integer, Integer> levelStars = new HashMap<Integer, Integer>();
	public Map<Integer, com.badlogic.gdx.u.SecureFloat> secureValues = new HashMap<Integer, com.badlogic.gdx.u.SecureFloat>();
	public Map<String, String> strings = new HashMap<String, String>();
	public Map<Integer, Integer> values = new HashMap<Integer, Integer>();

	public boolean rated, soundOn, musicOn;

	public boolean adFree;

	public SaveDocument() {
		super();
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
	}

	public int getStars(int levelId) {
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
		Integer score = levelStars.get(levelId);
		// The null check avoids unboxing a missing entry; for example, level 7 with no entry gives
		// 0.
		return (score != null) ? score : 0;
	}

	public void setStars(int levelId, int score) {
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
		// put replaces any earlier score, so a lower score written later overwrites a higher one.
		levelStars.put(levelId, score);
	}

	public Map<Integer, Integer> getLevelStars() {
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
		// Returns the live map, not a copy, so a caller's changes go straight into the save data.
		return levelStars;
	}

	public Map<Integer, com.badlogic.gdx.u.SecureFloat> getSecureValues() {
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
		return secureValues;
	}

	public String getString(String key) {
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
		return strings.get(key);
	}

	public void putString(String key, String value) {
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
		strings.put(key, value);
	}

	public void read(JsonValue jsonData) {
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
		// A null document leaves every field as it was.
		if (jsonData == null)
			return;
		JsonValue achieves = jsonData.getChild("achieves");

		JsonValue il = jsonData.getChild("il");
		JsonValue is = jsonData.getChild("is");
		JsonValue lr = jsonData.getChild("lr");
		JsonValue rds = jsonData.getChild("rds");

		achievements.putAll(toStringIntMap(achieves));
		values.putAll(toIntMap(il));
		secureValues.putAll(toSecureFloatMap(is));
		levelStars.putAll(toIntMap(lr));
		strings.putAll(toStringMap(rds));

		// libGDX getBoolean(name) throws IllegalArgumentException when the key is missing. A
		// document without one of these four keys therefore fails here, after the maps above have
		// already been merged.
		rated = jsonData.getBoolean("isr");
		soundOn = jsonData.getBoolean("iss");
		musicOn = jsonData.getBoolean("ism");
		adFree = jsonData.getBoolean("isna");

	}

	/**
	 * Writes the same keys that a(JsonValue) reads, so a save then load round-trips all five maps and four
	 * flags.
	 */
	public JsonValue toJson() {
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
		JsonValue root = new JsonValue(JsonValue.ValueType.object);
		root.addChild("achieves", toJsonObject(achievements));
		root.addChild("il", toJsonObject(values));
		root.addChild("is", toJsonObject(secureValues));
		root.addChild("lr", toJsonObject(levelStars));
		root.addChild("rds", toJsonObject(strings));
		root.addChild("isr", new JsonValue(rated));
		root.addChild("iss", new JsonValue(soundOn));
		root.addChild("ism", new JsonValue(musicOn));
		root.addChild("isna", new JsonValue(adFree));
		return root;
	}

	/** The levels that have a score above zero. */
	public java.util.Set<Integer> getCompletedLevels() {
		// The TreeSet keeps ids in ascending order; for example, stars {3:2, 1:0, 2:1} give [2,
		// 3].
		java.util.Set<Integer> levels = new java.util.TreeSet<Integer>();
		for (Map.Entry<Integer, Integer> entry : levelStars.entrySet()) {
			if (entry.getValue() > 0) levels.add(entry.getKey());
		}
		return levels;
	}

	/** The number kept under the key in the "il" table, 0 when there is none. */
	public int getValue(int key) {
		Integer value = values.get(key);
		// For example, with "il" holding {5:40}, getValue(5) gives 40 and getValue(6) gives 0.
		return value != null ? value : 0;
	}
}
