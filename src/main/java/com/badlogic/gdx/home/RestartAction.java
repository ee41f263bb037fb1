package com.badlogic.gdx.home;

import app.guard.core.CallGuard;
import com.badlogic.gdx.action.RunnableAction;

/**
 * Deferred step queued by RestartClickListener; it also shows the guide's second step, as the
 * menu action does.
 */
class RestartAction extends RunnableAction {

	private final RestartClickListener restartClickListener;

	RestartAction(RestartClickListener restartClickListener) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		this.restartClickListener = restartClickListener;
	}

	@Override
	public void run() {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		restartClickListener.gameLayer.showGuideStep(2);
	}
}
