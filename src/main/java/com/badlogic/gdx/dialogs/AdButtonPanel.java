package com.badlogic.gdx.dialogs;

import com.badlogic.gdx.b.c_2;
import com.badlogic.gdx.platform.PlatformBridge;
import com.badlogic.gdx.dialog.RewardAdButton;
import com.badlogic.gdx.listeners.ScaleClickListener;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * The ad buttons of a screen: in the centre the video that pays diamonds, below it the button to
 * the game's page in the store. There is no upper button.
 */
public class AdButtonPanel {
	private final String place;

	public AdButtonPanel(String place) {
		this.place = place;
	}

	public com.badlogic.gdx.scenes.scene2d.Actor centerButton() {
		// Builds a new button on each call. Each one checks video readiness as it is built.
		return new RewardAdButton(place);
	}

	public com.badlogic.gdx.scenes.scene2d.Actor upperButton() {
		// Callers must accept null here.
		return null;
	}

	/** A touch area the size of the ad icon under it, opening the store; null without a launcher. */
	public com.badlogic.gdx.scenes.scene2d.Actor lowerButton() {
		final c_2 launcher = PlatformBridge.launcher();
		if (launcher == null) {
			return null;
		}
		// A bare Actor draws nothing; it is only a touch area over art drawn elsewhere.
		Actor button = new Actor();
		button.setSize(90, 90);
		button.addListener(new ScaleClickListener(launcher::openStorePage, 1f, 0.9f));
		return button;
	}
}
