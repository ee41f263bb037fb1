package com.badlogic.gdx.game.player;

import runtime.guard.calls.CallGuard;

class d_2$2 extends com.badlogic.gdx.a.b_2 {

	final d_2 this$0;

	d_2$2(d_2 owner, Object item)
	{
		super(item);
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
		this$0 = owner;
	}

	@Override
	public void a()
	{
		CallGuard.record(CallGuard.isEnabled() ? 1 : 0);
		// The object given to the constructor must be a b_2, or this cast fails.
		b_2 collectible = (b_2) this.a_6;
		collectible.d(true);
		// Enables touch, then makes the body dynamic so the item falls.
		collectible.e();
	}
}
