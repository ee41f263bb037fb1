package com.badlogic.gdx.d;

import android.app.Activity;
import com.badlogic.gdx.b.c_2;
import com.badlogic.gdx.banner.a_2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The interstitial ad: a() loaded, a(place) show, b() load; it loads the next one after each
 * close. Interstitials have no pause, resume or destroy of their own, so c(), d() and e() do
 * nothing.
 */
public class f {
	private final InterstitialAd ad;

	public f(Activity activity, a_2 listener) {
		ad = new InterstitialAd(activity);
		ad.setAdUnitId(c_2.b);
		ad.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				b();
			}
		});
	}

	public boolean a() {
		return ad.isLoaded();
	}

	public void a(String place) {
		if (ad.isLoaded()) {
			ad.show();
		}
	}

	public void b() {
		ad.loadAd(new AdRequest.Builder().build());
	}

	public void c() {
	}

	public void d() {
	}

	public void e() {
	}
}
