package com.badlogic.gdx.helper;

import app.runtime.guard.CallGuard;
import com.badlogic.gdx.env.AppState;
import com.badlogic.gdx.res.platform.PlatformService;

public class Lifecycle {
	public static void initPlatform() {
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
    	// The service starts only while AppState is not ready.
    	if(!AppState.isReady()) {
    		PlatformService.start();
    	}
	}
	
	/**
	 * Stops the service even when initPlatform skipped the start.
	 */
	public static void shutdownPlatform() {
		CallGuard.mark(CallGuard.isEnabled() ? 1 : 0);
		PlatformService.stop();
	}
}
