package com.badlogic.gdx.home;

import app.guard.core.CallGuard;
import com.badlogic.gdx.action.RunnableAction;

/**
 * Deferred step queued by MenuClickListener; it shows the guide's second step.
 */
class MenuAction extends RunnableAction {

	private final MenuClickListener menuClickListener;

	MenuAction(MenuClickListener menuClickListener) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		this.menuClickListener = menuClickListener;
	}

	@Override
	public void run() {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		menuClickListener.gameLayer.showGuideStep(2);
	}
}
