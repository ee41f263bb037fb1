package com.badlogic.gdx.w;

import com.badlogic.gdx.platform.PlatformBridge;

/**
 * Reports the result dialog's video button being hidden or shown.
 */
public class a_2 {
	public static void a() {
		PlatformBridge.logEvent("ADButton", "hidden");
	}

	public static void b() {
		PlatformBridge.logEvent("ADButton", "shown");
	}
}
