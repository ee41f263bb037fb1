package com.badlogic.gdx.game.player;

import shield.runtime.guard.CallGuard;

class w$1 extends com.badlogic.gdx.action.RunnableAction {
	final RandomBox this$0;

	w$1(RandomBox owner, Object target) {
		super(target);
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);

		this.this$0 = owner;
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
