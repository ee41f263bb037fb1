package com.badlogic.gdx.j;

import app.runtime.hooks.EntryHook;
import com.badlogic.gdx.utils.JsonValue;

import java.util.HashMap;
import java.util.Map;

public class SaveDocument extends com.badlogic.gdx.u.ValueMaps {
	public Map<String, Integer> a_5 = new HashMap<String, Integer>();
	public Map<Integer, Integer> b = new HashMap<Integer, Integer>();
	public Map<Integer, com.badlogic.gdx.u.SecureFloat> c = new HashMap<Integer, com.badlogic.gdx.u.SecureFloat>();
	public Map<String, String> d = new HashMap<String, String>();
	public Map<Integer, Integer> e = new HashMap<Integer, Integer>();

	public boolean f, g, h;

	public boolean i;

	public SaveDocument() {
		super();
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
	}

	/**
	 * A level with no stored score reads as 0, so "unplayed" and "scored zero" look the same.
	 */
	public int a(int levelId) {
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
		Integer score = b.get(levelId);
		return (score != null) ? score : 0;
	}

	public void a(int levelId, int score) {
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
		b.put(levelId, score);
	}

	/**
	 * Returns the live map, not a copy; edits made by the caller change saved state.
	 */
	public Map<Integer, Integer> a() {
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
		return b;
	}

	public Map<Integer, com.badlogic.gdx.u.SecureFloat> b() {
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
		return c;
	}

	public String a(String key) {
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
		return d.get(key);
	}

	public void a(String key, String value) {
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
		d.put(key, value);
	}

	/**
	 * A null document is ignored. putAll merges into the existing maps, so old keys missing from
	 * jsonData survive the load.
	 */
	public void a(JsonValue jsonData) {
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
		if (jsonData == null)
			return;
		JsonValue achieves = jsonData.getChild("achieves");

		JsonValue il = jsonData.getChild("il");
		JsonValue is = jsonData.getChild("is");
		JsonValue lr = jsonData.getChild("lr");
		JsonValue rds = jsonData.getChild("rds");

		a_5.putAll(toStringIntMap(achieves));
		e.putAll(toIntMap(il));
		c.putAll(toSecureFloatMap(is));
		b.putAll(toIntMap(lr));
		d.putAll(toStringMap(rds));

		// These keys must match the names written in c(), or saved flags are lost on reload.
		f = jsonData.getBoolean("isr");
		g = jsonData.getBoolean("iss");
		h = jsonData.getBoolean("ism");
		i = jsonData.getBoolean("isna");

	}

	/**
	 * Writes the same keys that a(JsonValue) reads, so a save then load round-trips all five maps and four
	 * flags.
	 */
	public JsonValue c() {
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
		JsonValue root = new JsonValue(JsonValue.ValueType.object);
		root.addChild("achieves", toJsonObject(a_5));
		root.addChild("il", toJsonObject(e));
		root.addChild("is", toJsonObject(c));
		root.addChild("lr", toJsonObject(b));
		root.addChild("rds", toJsonObject(d));
		root.addChild("isr", new JsonValue(f));
		root.addChild("iss", new JsonValue(g));
		root.addChild("ism", new JsonValue(h));
		root.addChild("isna", new JsonValue(i));
		return root;
	}

	public int getStars(int levelId) {
		return a(levelId);
	}

	public void setStars(int levelId, int stars) {
		a(levelId, stars);
	}

	public String getString(String key) {
		return a(key);
	}

	public void putString(String key, String value) {
		a(key, value);
	}

	/** The levels that have a score above zero. */
	public java.util.Set<Integer> getCompletedLevels() {
		java.util.Set<Integer> levels = new java.util.TreeSet<Integer>();
		for (Map.Entry<Integer, Integer> entry : b.entrySet()) {
			if (entry.getValue() > 0) levels.add(entry.getKey());
		}
		return levels;
	}

	/** The number kept under the key in the "il" table, 0 when there is none. */
	public int getValue(int key) {
		Integer value = e.get(key);
		return value != null ? value : 0;
	}
}
