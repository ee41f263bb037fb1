package com.badlogic.gdx.t.g;

import com.badlogic.gdx.b.c_2;
import com.badlogic.gdx.platform.PlatformBridge;

/**
 * The banners over the game view, shown and hidden from the result dialogs through the launcher
 * activity.
 */
public class Banners {
	/** Shows the top banner, beside the wide dialog. */
	public static void showTopBanner() {
		c_2 launcher = PlatformBridge.launcher();
		// Unlike the bottom banner, this one is shown without checking the ad-free state.
		if (launcher != null) launcher.showTopBanner();
	}

	/** Hides both banners. */
	public static void hideBanners() {
		c_2 launcher = PlatformBridge.launcher();
		if (launcher != null) {
			// Both are hidden whether or not the player is ad-free.
			launcher.hideBanner();
			launcher.hideTopBanner();
		}
	}

	/** Shows the bottom banner while ads are on. */
	public static void showBottomBanner() {
		c_2 launcher = PlatformBridge.launcher();
		// Ad-free players never get the bottom banner from here.
		if (launcher != null && !PlatformBridge.isAdFree()) launcher.showBanner();
	}

	/** Whether there is a launcher to show the banners. */
	public static boolean isAvailable() {
		return PlatformBridge.launcher() != null;
	}
}
