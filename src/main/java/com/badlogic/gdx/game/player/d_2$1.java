package com.badlogic.gdx.game.player;

import runtime.guard.calls.CallGuard;

class d_2$1 extends com.badlogic.gdx.action.RunnableAction {

	final d_2 this$0;

	d_2$1(d_2 owner)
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
		d_2.access$3100(this$0);
	}
}
