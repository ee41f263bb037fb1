package com.badlogic.gdx.home;

import app.guard.core.CallGuard;
import com.badlogic.gdx.action.RunnableAction;

/**
 * Deferred step queued by BackHintListener; it shows the guide's second step.
 */
class BackHintNextStep extends RunnableAction {

	private final BackHintListener listener;

	BackHintNextStep(BackHintListener listener) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		this.listener = listener;
	}

	@Override
	public void run() {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		// Reaches the layer through the listener's field, so it always acts on the listener's
		// layer.
		listener.gameLayer.showGuideStep(2);
	}
}
