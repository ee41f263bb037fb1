package com.badlogic.gdx.overlay;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.services.GameServices;

/**
 * Covers its parent and takes its touches while a purchase is under way, so nothing under it can
 * be bought twice; otherwise touches pass through it.
 */
public class OverlayActor extends Actor {
	@Override
	public void act(float delta) {
		super.act(delta);
		if (getParent() != null) {
			setSize(getParent().getWidth(), getParent().getHeight());
		}
		setTouchable(GameServices.isPurchasing() ? Touchable.enabled : Touchable.disabled);
	}
}
