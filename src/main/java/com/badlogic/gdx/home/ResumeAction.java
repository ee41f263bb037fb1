package com.badlogic.gdx.home;

import app.guard.core.CallGuard;
import com.badlogic.gdx.callbacks.Callback;

/**
 * The pause dialog's close: it unlocks input, so play goes on.
 */
class ResumeAction implements Callback {

	private final GameLayer gameLayer;

	ResumeAction(GameLayer gameLayer) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		this.gameLayer = gameLayer;
	}

	@Override
	public void call() {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		// Only the input lock is cleared. The level state is left as it was.
		gameLayer.inputLocked = false;
	}
}
