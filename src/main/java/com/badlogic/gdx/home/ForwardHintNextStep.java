package com.badlogic.gdx.home;

import app.guard.core.CallGuard;
import com.badlogic.gdx.action.RunnableAction;

/**
 * Deferred step queued by ForwardHintListener; it also shows the guide's second step, as the
 * back hint's step does.
 */
class ForwardHintNextStep extends RunnableAction {

	private final ForwardHintListener listener;

	ForwardHintNextStep(ForwardHintListener listener) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		this.listener = listener;
	}

	@Override
	public void run() {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		// Reaches the layer through the listener that queued this step.
		listener.gameLayer.showGuideStep(2);
	}
}
