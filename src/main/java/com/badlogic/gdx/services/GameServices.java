package com.badlogic.gdx.services;

import com.badlogic.gdx.b.c_2;
import com.badlogic.gdx.billing.CurrentActivity;
import com.badlogic.gdx.callbacks.AnimationListener;
import com.badlogic.gdx.platform.PlatformBridge;

/**
 * The in-app store as the game sees it: the diamond packs' product ids, buying one through the
 * launcher's purchase flow, and the delivery of what was paid for.
 */
public class GameServices {
	/** The store's products, in the order of the shop's packs. */
	public static class StoreConfig {
		private final String[] productIds = {"gem_pack_1", "gem_pack_2", "gem_pack_3", "gem_pack_4"};

		public String[] getProductIds() {
			return productIds;
		}
	}

	private static final StoreConfig storeConfig = new StoreConfig();
	private static AnimationListener<String> purchaseListener;

	public static StoreConfig getStoreConfig() {
		return storeConfig;
	}

	private static c_2 launcher() {
		return CurrentActivity.activity instanceof c_2 ? (c_2) CurrentActivity.activity : null;
	}

	/** Called as the shop opens; the store needs nothing set up beforehand here. */
	public static void prepareStore() {
		PlatformBridge.logEvent("Shop", "open");
	}

	/** Starts the purchase flow for the product; the listener hears its id once it is delivered. */
	public static void purchase(String productId, AnimationListener<String> listener) {
		c_2 launcher = launcher();
		if (launcher == null) {
			return;
		}
		purchaseListener = listener;
		launcher.d(productId, "Shop");
	}

	/** A paid product handed over by the launcher, for the listener that waits for it. */
	public static void deliver(String productId) {
		AnimationListener<String> listener = purchaseListener;
		purchaseListener = null;
		if (listener != null) {
			listener.onEvent(productId);
		}
	}

	/** Whether a purchase flow was started and its product is not delivered yet. */
	public static boolean isPurchasing() {
		return purchaseListener != null;
	}

	/** A purchase removes the ads. */
	public static boolean isAdsRemoved() {
		return PlatformBridge.isAdFree();
	}

	public static void logPurchaseClick(String place, int pack) {
		PlatformBridge.logEvent(place, "purchaseClick" + pack);
	}

	public static void logPurchaseSuccess(String place, int pack) {
		PlatformBridge.logEvent(place, "purchaseSuccess" + pack);
	}
}
