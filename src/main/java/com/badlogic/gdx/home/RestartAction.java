package com.badlogic.gdx.home;

import app.guard.core.CallGuard;
import com.badlogic.gdx.action.RunnableAction;

/**
 * Deferred step queued by RestartClickListener; it also targets screen 2, the same screen as the
 * menu action.
 */
class RestartAction extends RunnableAction {

	private final RestartClickListener restartClickListener;

	RestartAction(RestartClickListener restartClickListener) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		this.restartClickListener = restartClickListener;
	}

	@Override
	public void a() {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		GameLayer.goToScreen(restartClickListener.gameLayer, 2);
	}
}
