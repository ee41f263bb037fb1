package com.badlogic.gdx.home;

import app.guard.core.CallGuard;
import com.badlogic.gdx.callbacks.Callback;
import com.badlogic.gdx.managers.GameState;

/**
 * Continue choice: with lives left it resumes at once, otherwise it locks input and shows the
 * revive offer.
 */
class ContinueAction implements Callback {

	private final GameLayer gameLayer;

	ContinueAction(GameLayer gameLayer) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		this.gameLayer = gameLayer;
	}

	@Override
	public void call() {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		if (GameState.lives.getIntValue() > 0) {
			// Lives available — continue immediately
			gameLayer.resetLevel();
		} else {
			// Out of lives — lock input and show overlay
			gameLayer.inputLocked = true;
			gameLayer.reviveDialog.setActive(true);
			gameLayer.reviveDialog.show();
		}
	}
}
