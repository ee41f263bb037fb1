package com.badlogic.gdx.game.player;

import runtime.guard.calls.CallGuard;

class ItemDropAction extends com.badlogic.gdx.action.RunnableAction {

	final BlockBox box;

	ItemDropAction(BlockBox owner, Object item)
	{
		super(item);
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
		box = owner;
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
