/*
 * Wraps one fixed-size Google Mobile Ads banner view placed in a RelativeLayout over the game. The
 * constructor builds it hidden and adds it to the container, and the short-named methods pass
 * load, show, hide and lifecycle calls straight to the view. The subclass reuses the protected
 * constructor for another edge and ad unit.
 */
package com.badlogic.gdx.d;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import com.badlogic.gdx.b.c_2;
import com.badlogic.gdx.banner.VideoClosedListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The banner at the bottom of the game view: a() loaded, c() load, d() hide, e() show, f()
 * resume, g() pause, h() destroy.
 */
public class BannerAdController {
	protected final AdView view;

	public BannerAdController(Activity activity, RelativeLayout container, VideoClosedListener listener) {
		this(activity, container, RelativeLayout.ALIGN_PARENT_BOTTOM, c_2.bannerAdUnitId);
	}

	protected BannerAdController(Activity activity, RelativeLayout container, int edge, String adUnitId) {
		view = new AdView(activity);
		view.setAdSize(AdSize.BANNER);
		view.setAdUnitId(adUnitId);
		// Starts gone, so the banner takes no space until e() makes it visible.
		view.setVisibility(View.GONE);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The edge rule pins it to the container's top or bottom, and the second rule centres it
		// across.
		params.addRule(edge);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		container.addView(view, params);
	}

	public boolean a() {
		return view.isLoaded();
	}

	public void c() {
		view.loadAd(new AdRequest.Builder().build());
	}

	public void d() {
		view.setVisibility(View.GONE);
	}

	public void e() {
		view.setVisibility(View.VISIBLE);
	}

	public void f() {
		view.resume();
	}

	public void g() {
		view.pause();
	}

	public void h() {
		view.destroy();
	}
}
