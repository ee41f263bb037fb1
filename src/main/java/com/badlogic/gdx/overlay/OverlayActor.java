package com.badlogic.gdx.overlay;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * A layer over the shop's packs and header, under its close button. It draws nothing and takes no
 * touches: while the store's purchase flow runs, its own dialog keeps the player from buying twice.
 */
public class OverlayActor extends Actor {
	public OverlayActor() {
		// Disabled rather than childrenOnly, so touches pass through to the packs below.
		setTouchable(Touchable.disabled);
	}
}
