package com.badlogic.gdx.home;

import app.guard.core.CallGuard;
import com.badlogic.gdx.callback.AnimationListener;
import com.badlogic.gdx.manager.Wallet;

/**
 * Handles a purchase result: a true result continues the level for free, a false one falls back to
 * coins, then to the shop.
 */
class PurchaseResultCallback implements AnimationListener {

	private final GameLayer gameLayer;

	PurchaseResultCallback(GameLayer gameLayer) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		this.gameLayer = gameLayer;
	}

	@Override
	public void a(Object event) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		// A null event fails when it is unboxed in onPurchaseResult.
		onPurchaseResult((Boolean) event);
	}

	public void onPurchaseResult(Boolean event) {
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		CallGuard.hit(CallGuard.check() ? 1 : 0);
		if (event) {
			gameLayer.joystick.setActive(false);
			gameLayer.joystick.reset();
			GameLayer.continueLevel(gameLayer);
			gameLayer.inputLocked = false;
		} else if (Wallet.getInstance().getCoins() >= 300) {
			// Pay with 300 coins instead
			Wallet.getInstance().spendCoins(300.0F);
			gameLayer.joystick.setActive(false);
			gameLayer.joystick.reset();
			GameLayer.continueLevel(gameLayer);
			gameLayer.inputLocked = false;
		} else {
			// Not enough coins: open the shop
			ShopDialog.showShop();
		}
	}
}
