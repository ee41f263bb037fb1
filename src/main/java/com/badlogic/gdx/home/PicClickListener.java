/*
 * Touch listener on the backdrop of the picture popup built by HintSignHandler; a tap removes the
 * shared guide group from GameLayer and unlocks input.
 */
package com.badlogic.gdx.home;

import app.guard.core.CallGuard;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Pic popup close handler — restores input when dismissed.
 */
class PicClickListener extends InputListener {

	private final HintSignHandler hintSignHandler;

	PicClickListener(HintSignHandler hintSignHandler) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		this.hintSignHandler = hintSignHandler;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		hintSignHandler.gameLayer.guideGroup.remove();
		// Restore input after pic popup dismissed
		hintSignHandler.gameLayer.inputLocked = false;
		// Returning false leaves the touch unhandled, so this listener gets no touchUp or
		// touchDragged for it.
		return false;
	}
}
