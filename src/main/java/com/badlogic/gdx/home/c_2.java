package com.badlogic.gdx.home;

import com.badlogic.gdx.utils.f;
import com.badlogic.gdx.v.a.e;

/**
 * A screen or popup as PopupManager stacks it: f() builds and shows it, i() answers the Back key
 * (false when it consumed the key) and d() disposes it.
 */
public abstract class c_2 extends e implements f {
	public abstract void f();

	public abstract boolean i();
}
