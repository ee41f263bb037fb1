package com.badlogic.gdx.game.player;

import shield.runtime.guard.CallGuard;

class ContentDropAction extends com.badlogic.gdx.action.RunnableAction {
	final RandomBox box;

	ContentDropAction(RandomBox owner, Object target) {
		super(target);
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);

		this.box = owner;
	}

	@Override
	public void run() {
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);

		Collectible t = (Collectible) this.target;
		t.placeBody();
		t.setSyncFromBody(true);
		t.drop();
	}
}
