package com.badlogic.gdx.home;

import app.guard.core.CallGuard;
import com.badlogic.gdx.callback.Callback;
import com.badlogic.gdx.data.save.Progress;
import com.badlogic.gdx.helper.AppUtils;

/**
 * Quit choice: it unlocks input, stops the player, resets Progress and exits the app, in that
 * order.
 */
class QuitAction implements Callback {

	private final GameLayer gameLayer;

	QuitAction(GameLayer gameLayer) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		this.gameLayer = gameLayer;
	}

	@Override
	public void a() {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		gameLayer.inputLocked = false;
		gameLayer.playerController.setActive(false);
		// Progress is cleared before exit, so the run does not resume on the next launch.
		Progress.reset();
		AppUtils.exit();
	}
}
