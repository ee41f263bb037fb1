package com.badlogic.gdx.d;

import android.app.Activity;
import com.badlogic.gdx.b.c_2;
import com.badlogic.gdx.banner.VideoClosedListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The interstitial ad; it loads the next one after each close. Interstitials have no pause,
 * resume or destroy of their own, so those do nothing.
 */
public class InterstitialAdController {
	private final InterstitialAd ad;

	public InterstitialAdController(Activity activity, VideoClosedListener listener) {
		ad = new InterstitialAd(activity);
		ad.setAdUnitId(c_2.interstitialAdUnitId);
		// Nothing is requested until load() is first called; after that, each close requests the
		// next one.
		ad.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				load();
			}
		});
	}

	public boolean isLoaded() {
		return ad.isLoaded();
	}

	public void show(String place) {
		// Without a loaded ad, nothing is shown and nothing is queued for later.
		if (ad.isLoaded()) {
			ad.show();
		}
	}

	public void load() {
		ad.loadAd(new AdRequest.Builder().build());
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}
}
