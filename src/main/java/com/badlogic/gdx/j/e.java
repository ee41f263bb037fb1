package com.badlogic.gdx.j;

import app.runtime.hooks.EntryHook;

public class e {
	public int c;
	public int d;
	public float a_5;
	public float b;
	public Object f;
	public com.badlogic.gdx.j.a.b_2 e;
	
	/**
	 * c, d and f stay at their defaults; only the position and listener are set here.
	 */
	public e(float x, float y, com.badlogic.gdx.j.a.b_2 listener) {
		EntryHook.enter(EntryHook.isActive() ? 1 : 0);
		a_5 = x;
		b = y;
		e = listener;
	}
}
