/*
 * Holds a shared static list of Android activities, created when the class loads and appended to
 * by add.
 */
package com.badlogic.gdx.billing;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityList {
	
	public static List<Activity> activities;
	
	static {
		support.runtime.state.StateCheck.record(support.runtime.state.StateCheck.isSet() ? 1 : 0);
		activities = new ArrayList<>();
	}
	
	public static void add(Activity activity) {
		support.runtime.state.StateCheck.record(support.runtime.state.StateCheck.isSet() ? 1 : 0);
		// Appends on every call, with no check for duplicates.
		activities.add(activity);
	}
}
