package com.badlogic.gdx.game.player;

import runtime.guard.calls.CallGuard;

class d_2$1 extends com.badlogic.gdx.action.RunnableAction {

	final BlockBox this$0;

	d_2$1(BlockBox owner)
	{
		super();
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
		this$0 = owner;
	}

	@Override
	public void run()
	{
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
		// Forwards to a private method of d_2 through its synthetic accessor.
		BlockBox.access$3100(this$0);
	}
}
