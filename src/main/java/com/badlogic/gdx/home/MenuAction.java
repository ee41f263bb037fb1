package com.badlogic.gdx.home;

import app.guard.core.CallGuard;
import com.badlogic.gdx.action.RunnableAction;

/**
 * Deferred step queued by MenuClickListener; it switches the owning layer to screen 2.
 */
class MenuAction extends RunnableAction {

	private final MenuClickListener menuClickListener;

	MenuAction(MenuClickListener menuClickListener) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		this.menuClickListener = menuClickListener;
	}

	@Override
	public void a() {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		GameLayer.goToScreen(menuClickListener.gameLayer, 2);
	}
}
