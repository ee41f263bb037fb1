package com.badlogic.gdx.home;

import app.guard.core.CallGuard;
import com.badlogic.gdx.callbacks.AnimationListener;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Runs when the revive offer is closed; it resets the offer and opens the fail dialog if the
 * player is dead.
 */
class ReviveClosedListener implements AnimationListener {

	private final GameLayer gameLayer;

	ReviveClosedListener(GameLayer gameLayer) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		this.gameLayer = gameLayer;
	}

	@Override
	public void onEvent(Object event) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		// The event must be a Group, or this cast throws.
		onReviveClosed((Group) event);
	}

	/**
	 * Public so that callers already holding a Group can skip the cast. The event itself is never
	 * read.
	 */
	public void onReviveClosed(Group event) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		// Deactivate and reset the offer before any fail dialog, so it takes no input from
		// before the dialog.
		gameLayer.reviveDialog.setActive(false);
		gameLayer.reviveDialog.reset();

		// Check if player is dead and should show fail dialog
		if (gameLayer.player.isDead()) {
			// A living player gets no fail dialog. The offer is still deactivated and reset above.
			gameLayer.showFailDialog(false);
		}
	}
}
