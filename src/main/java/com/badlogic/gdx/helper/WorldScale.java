package com.badlogic.gdx.helper;

import app.runtime.guard.CallGuard;

public class WorldScale {

	
	/**
	 * The value is multiplied by unitsPerPixel, which is 1/64, so 128 becomes 2.
	 */
	public static float toWorld(float val) {
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		return val * unitsPerPixel;
	}
	
	/**
	 * The value is divided by 1/64, so 2 becomes 128.
	 */
	public static float toPixels(float val) {
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		return val / unitsPerPixel;
	}
	
	public static float unitsPerPixel;
	/**
	 * The world's gravity along y, in world units per second squared: -20 is 1280 pixels per
	 * second squared.
	 */
	public static float gravity = -20f;
	
	public static float minWorldY;

	static {
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		// This must be set before toWorld runs below. Otherwise minWorldY would be 0.
		unitsPerPixel = 1f/64f;
		// -2000 / 64 = -31.25. This is computed once and does not follow later changes to
		// unitsPerPixel.
		minWorldY = toWorld(-2000);
	}
}
