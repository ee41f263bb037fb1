package com.badlogic.gdx.game.player;

import runtime.guard.calls.CallGuard;

class BombHitAction extends com.badlogic.gdx.action.RunnableAction {

	final BlockBox box;

	BombHitAction(BlockBox owner)
	{
		super();
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
		box = owner;
	}

	@Override
	public void run()
	{
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
		// Forwards to a private method of d_2 through its synthetic accessor.
		BlockBox.runBombHit(box);
	}
}
