package com.badlogic.gdx.actions;

import com.badlogic.gdx.home.HomeScreen;
import com.badlogic.gdx.platform.PlatformBridge;
import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Watches the home screen for the ads going away, as a purchase makes them, and then builds the
 * screen again, without its ad buttons.
 */
public class HomeAction extends Action {
	private Boolean adFree;

	@Override
	public boolean act(float delta) {
		boolean now = PlatformBridge.isAdFree();
		// The first frame records the state; only a later change from ads on to ad free rebuilds
		// the screen.
		if (adFree == null) {
			adFree = now;
		}
		if (now && !adFree) {
			HomeScreen home = (HomeScreen) getActor();
			home.clear();
			home.buildLayout();
			return true;
		}
		return false;
	}
}
