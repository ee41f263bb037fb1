package com.badlogic.gdx.b;

import android.util.Log;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.banner.VideoClosedListener;
import com.badlogic.gdx.game.MainGame;
import com.badlogic.gdx.platform.PlatformBridge;
import com.badlogic.gdx.services.GameServices;

/**
 * The activity Android starts: the game in landscape, its store products, and where paid products
 * and watched videos are handed to the game.
 */
public class AndroidLauncher extends c_2 {
	@Override
	public void configure() {
		game = new MainGame();
		config = new AndroidApplicationConfiguration();
		orientation = 2;
		// The store is set up with the product ids the game's store config lists.
		k = GameServices.getStoreConfig().getProductIds();
		// The store page of this app, found by its own package name.
		storeUrl = "market://details?id=" + getPackageName();
		videoListener = new VideoClosedListener() {
			@Override
			public void onVideoClosed(boolean rewarded) {
				PlatformBridge.getInstance().onVideoClosed(rewarded);
			}
		};
	}

	/** The views are in place: the ads start loading. */
	@Override
	public void onViewsReady() {
		loadAds();
	}

	@Override
	public void e(String orderId, String sku) {
		// Only the product id reaches the game; the order id is not used here.
		GameServices.deliver(sku);
	}

	/** Orders that were paid but not delivered are kept by the game server, which is not reached here. */
	@Override
	public void q() {
		Log.d("AndroidLauncher", "No undelivered order to restore.");
	}
}
