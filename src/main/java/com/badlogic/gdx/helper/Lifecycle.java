package com.badlogic.gdx.helper;

import app.runtime.guard.CallGuard;
import com.badlogic.gdx.platform.PlatformBridge;

public class Lifecycle {
	public static void initPlatform() {
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
    	// The service starts only while it is not running yet.
    	if(!PlatformBridge.getInstance().isInitialized()) {
    		PlatformBridge.init();
    	}
	}
	
	/**
	 * Stops the service even when initPlatform skipped the start.
	 */
	public static void shutdownPlatform() {
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		PlatformBridge.getInstance().release();
	}
}
