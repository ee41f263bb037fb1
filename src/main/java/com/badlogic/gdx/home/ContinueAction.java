package com.badlogic.gdx.home;

import app.guard.core.CallGuard;
import com.badlogic.gdx.callback.Callback;
import com.badlogic.gdx.manager.state.Lives;

/**
 * Continue choice: with lives left it resumes at once, otherwise it locks input and shows the
 * joystick overlay.
 */
class ContinueAction implements Callback {

	private final GameLayer gameLayer;

	ContinueAction(GameLayer gameLayer) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		this.gameLayer = gameLayer;
	}

	@Override
	public void a() {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		if (Lives.count() > 0) {
			// Lives available — continue immediately
			GameLayer.continueLevel(gameLayer);
		} else {
			// Out of lives — lock input and show overlay
			gameLayer.inputLocked = true;
			gameLayer.joystick.setActive(true);
			gameLayer.joystick.show();
		}
	}
}
