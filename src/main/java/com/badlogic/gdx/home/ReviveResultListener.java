package com.badlogic.gdx.home;

import app.guard.core.CallGuard;
import com.badlogic.gdx.callbacks.AnimationListener;
import com.badlogic.gdx.manager.Wallet;

/**
 * Handles a revive choice: a true result continues the level for free, a false one falls back to
 * diamonds, then to the shop.
 */
class ReviveResultListener implements AnimationListener {

	private final GameLayer gameLayer;

	ReviveResultListener(GameLayer gameLayer) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		this.gameLayer = gameLayer;
	}

	@Override
	public void onEvent(Object event) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		// A null event fails when it is unboxed in onReviveResult.
		onReviveResult((Boolean) event);
	}

	public void onReviveResult(Boolean event) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		// A true result skips the diamond check. On false, exactly 300 diamonds is enough and
		// leaves 0.
		if (event) {
			gameLayer.reviveDialog.setActive(false);
			gameLayer.reviveDialog.reset();
			gameLayer.resetLevel();
			gameLayer.inputLocked = false;
		} else if (Wallet.getInstance().getDiamonds() >= 300) {
			// Pay with 300 diamonds instead
			Wallet.getInstance().spendDiamonds(300);
			// The paid path repeats the free one in the same order: close the offer, reset it,
			// reset the level, then unlock input. The shop path does none of these, so the offer
			// stays open and input stays locked.
			gameLayer.reviveDialog.setActive(false);
			gameLayer.reviveDialog.reset();
			gameLayer.resetLevel();
			gameLayer.inputLocked = false;
		} else {
			// Not enough diamonds: open the shop
			ShopDialog.showShop();
		}
	}
}
