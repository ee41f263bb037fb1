/*
 * Keeps one shared static Android activity, which each set call overwrites.
 */
package com.badlogic.gdx.billing;

import android.app.Activity;

public class CurrentActivity {
	
	public static Activity activity;
	
	public static void set(Activity activity) {
		support.runtime.state.StateCheck.record(support.runtime.state.StateCheck.isSet() ? 1 : 0);
		// Passing null clears it.
		CurrentActivity.activity = activity;
	}
	
}
