package com.badlogic.gdx.services;

import com.badlogic.gdx.b.c_2;
import com.badlogic.gdx.callbacks.AnimationListener;
import com.badlogic.gdx.game.types.ItemType;
import com.badlogic.gdx.home.ShopDialog;
import com.badlogic.gdx.manager.SaveData;
import com.badlogic.gdx.platform.PlatformBridge;

/**
 * The in-app store as the game sees it: the diamond packs' product ids, buying one through the
 * launcher's purchase flow, and the delivery of what was paid for.
 */
public class GameServices {
	/** The store's products, in the order of the shop's packs. */
	public static class StoreConfig {
		/**
		 * The order must match ShopDialog.diamondAmounts, because deliver credits the amount at
		 * the same index as the matched id.
		 */
		private final String[] productIds = {"gem_pack_1", "gem_pack_2", "gem_pack_3", "gem_pack_4"};

		public String[] getProductIds() {
			// This returns the array itself, so a caller that writes into it changes the ids the
			// store matches against.
			return productIds;
		}
	}

	private static final StoreConfig storeConfig = new StoreConfig();
	private static AnimationListener<String> purchaseListener;

	public static StoreConfig getStoreConfig() {
		return storeConfig;
	}

	/** Called as the shop opens; the store needs nothing set up beforehand here. */
	public static void prepareStore() {
		PlatformBridge.logEvent("Shop", "open");
	}

	/** Starts the purchase flow for the product; the listener hears its id once it is delivered. */
	public static void purchase(String productId, AnimationListener<String> listener) {
		c_2 launcher = PlatformBridge.launcher();
		if (launcher == null) {
			return;
		}
		// A later purchase replaces a listener that is still waiting. With no launcher the
		// listener is never stored, so it never hears anything.
		purchaseListener = listener;
		launcher.d(productId, "Shop");
	}

	/**
	 * A paid product handed over by the launcher: the listener that waits for it credits the pack's
	 * diamonds as it shows them; with none waiting, as for a purchase restored at the start, they
	 * are credited here.
	 */
	public static void deliver(String productId) {
		AnimationListener<String> listener = purchaseListener;
		// The listener is cleared before it is called, so each one hears at most one delivery,
		// whatever id arrives.
		purchaseListener = null;
		if (listener != null) {
			listener.onEvent(productId);
			return;
		}
		String[] productIds = storeConfig.getProductIds();
		for (int index = 0; index < productIds.length; index++) {
			// An id that is not in the list credits nothing and saves nothing.
			if (productIds[index].equals(productId)) {
				SaveData.getItem(ItemType.Diamond).add(ShopDialog.diamondAmounts[index]);
				// Saved straight after crediting, so the diamonds outlast a restart.
				SaveData.save();
			}
		}
	}

	/** A purchase removes the ads. */
	public static boolean isAdsRemoved() {
		return PlatformBridge.isAdFree();
	}

	public static void logPurchaseClick(String place, int pack) {
		// The pack number is appended to the action name; for example, pack 2 logs
		// "purchaseClick2".
		PlatformBridge.logEvent(place, "purchaseClick" + pack);
	}

	public static void logPurchaseSuccess(String place, int pack) {
		PlatformBridge.logEvent(place, "purchaseSuccess" + pack);
	}
}
