package com.badlogic.gdx.game.player;

import runtime.guard.calls.CallGuard;

class d_2$2 extends com.badlogic.gdx.action.RunnableAction {

	final BlockBox this$0;

	d_2$2(BlockBox owner, Object item)
	{
		super(item);
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
		this$0 = owner;
	}

	@Override
	public void run()
	{
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
		// The object given to the constructor must be a Collectible, or this cast fails.
		Collectible collectible = (Collectible) this.target;
		collectible.d(true);
		// Enables touch, then makes the body dynamic so the item falls.
		collectible.drop();
	}
}
