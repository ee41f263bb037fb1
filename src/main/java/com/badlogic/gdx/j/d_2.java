package com.badlogic.gdx.j;

import app.runtime.hooks.EntryHook;
import com.badlogic.gdx.utils.o;

import java.util.HashMap;
import java.util.Map;

public class d_2 extends com.badlogic.gdx.u.b_2 {
	public Map<String, Integer> a_5 = new HashMap<String, Integer>();
	public Map<Integer, Integer> b = new HashMap<Integer, Integer>();
	public Map<Integer, com.badlogic.gdx.u.a_2> c = new HashMap<Integer, com.badlogic.gdx.u.a_2>();
	public Map<String, String> d = new HashMap<String, String>();
	public Map<Integer, Integer> e = new HashMap<Integer, Integer>();

	public boolean f, g, h;

	public boolean i;

	public d_2() {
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

	public Map<Integer, com.badlogic.gdx.u.a_2> b() {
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
	public void a(o jsonData) {
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
		if (jsonData == null)
			return;
		o achieves = jsonData.c("achieves");

		o il = jsonData.c("il");
		o is = jsonData.c("is");
		o lr = jsonData.c("lr");
		o rds = jsonData.c("rds");

		a_5.putAll(d(achieves));
		e.putAll(b(il));
		c.putAll(c(is));
		b.putAll(b(lr));
		d.putAll(e(rds));

		// These keys must match the names written in c(), or saved flags are lost on reload.
		f = jsonData.e("isr");
		g = jsonData.e("iss");
		h = jsonData.e("ism");
		i = jsonData.e("isna");

	}

	/**
	 * Writes the same keys that a(o) reads, so a save then load round-trips all five maps and four
	 * flags.
	 */
	public o c() {
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
		o root = new o(o.c_2.object);
		root.a("achieves", a(a_5));
		root.a("il", a(e));
		root.a("is", a(c));
		root.a("lr", a(b));
		root.a("rds", a(d));
		root.a("isr", new o(f));
		root.a("iss", new o(g));
		root.a("ism", new o(h));
		root.a("isna", new o(i));
		return root;
	}
}
