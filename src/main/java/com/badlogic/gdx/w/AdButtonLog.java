package com.badlogic.gdx.w;

import com.badlogic.gdx.platform.PlatformBridge;

/**
 * Reports the result dialog's video button being hidden or shown.
 */
public class AdButtonLog {
	/**
	 * Logged under category "ADButton" with the action "hidden"; shown() logs the matching
	 * "shown".
	 */
	public static void hidden() {
		PlatformBridge.logEvent("ADButton", "hidden");
	}

	public static void shown() {
		PlatformBridge.logEvent("ADButton", "shown");
	}
}
