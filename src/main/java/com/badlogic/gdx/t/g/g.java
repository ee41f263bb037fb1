package com.badlogic.gdx.t.g;

import com.badlogic.gdx.b.c_2;
import com.badlogic.gdx.platform.PlatformBridge;

/**
 * The banners over the game view, shown and hidden from the result dialogs through the launcher
 * activity.
 */
public class g {
	/** Shows the top banner, beside the wide dialog. */
	public static void a() {
		c_2 launcher = PlatformBridge.launcher();
		if (launcher != null) launcher.u();
	}

	/** Hides both banners. */
	public static void b() {
		c_2 launcher = PlatformBridge.launcher();
		if (launcher != null) {
			launcher.r();
			launcher.t();
		}
	}

	/** Shows the bottom banner while ads are on. */
	public static void d() {
		c_2 launcher = PlatformBridge.launcher();
		if (launcher != null && !PlatformBridge.isAdFree()) launcher.s();
	}

	/** Whether there is a launcher to show the banners. */
	public static boolean f() {
		return PlatformBridge.launcher() != null;
	}
}
