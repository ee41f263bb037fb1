/*
 * Wraps one rewarded video ad and reports to the callback whether the user earned the reward. The
 * constructor registers this object as the ad's listener and starts the first load. The loaded and
 * loading flags keep loads from overlapping. showAd moves to the UI thread, shows a loaded ad and
 * arms a two-second check. The listener callbacks set opened and rewarded, and the first close of
 * a showing, real or from the check, passes rewarded to the callback and starts the next load.
 */
package com.badlogic.gdx.banner;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.BusyDialog;
import com.badlogic.gdx.b.c_2;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.unity3d.ads.metadata.MetaData;
import com.vungle.mediation.VungleAdapter;
import com.vungle.mediation.VungleExtrasBuilder;
import com.vungle.warren.Vungle;
import guard.runtime.core.CallGuard;

public class RewardedAdController implements RewardedVideoAdListener {
	private RewardedVideoAd rewardedVideoAd;
	/**
	 * Set only by onRewarded, reset at each showing, and read when the close is reported.
	 */
	private boolean rewarded;
	private boolean loaded;
	private boolean loading;
	/**
	 * Marks that this showing's close has been reported, so a second close in the same showing
	 * does nothing.
	 */
	private boolean closed;
	/**
	 * Set when the ad really opens; the two-second check reads it to tell a shown ad from one that
	 * never appeared.
	 */
	private boolean opened;
	private VideoClosedListener callback;
	private BusyDialog progressDialog;
	private c_2 game;
	
	/**
	 * Static, so every new controller replaces the Activity stored by the one before.
	 */
	public static Activity activity;
	
	public RewardedAdController(c_2 game, VideoClosedListener callback) {
		CallGuard.record(CallGuard.check() ? 1 : 0);
		this.rewarded = false;
		this.loaded = false;
		this.loading = false;
		this.closed = false;
		this.opened = false;
		this.game = game;
		this.activity = game;
		this.callback = callback;
		// The null check comes after game and activity are assigned, so a failed construction has
		// already replaced the static activity.
		if (this.callback == null)
			throw new IllegalStateException("RewardedVideoAdController AdAdapter is NULL.");
		
		this.progressDialog = new BusyDialog(game, "loading...");
		this.rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(game);		
		this.rewardedVideoAd.setRewardedVideoAdListener(this);		
		loadAd();
	}
	
	/**
	 * Reports only this class's flag, which onRewardedVideoAdLoaded sets and showing an ad clears.
	 */
	public boolean isReady() {
		CallGuard.record(CallGuard.check() ? 1 : 0);
		return loaded;
	}
	
	public void showAd() {		
		CallGuard.record(CallGuard.check() ? 1 : 0);
		// May be called from any thread, because the show runs on the UI thread.
		game.runOnUiThread(() -> showLoadedAd());
	}
	
	private void showLoadedAd() {
		CallGuard.record(CallGuard.check() ? 1 : 0);
		// Both the SDK and this class must agree the ad is loaded; otherwise a load is requested,
		// which does nothing while one is already in flight.
		if (!this.rewardedVideoAd.isLoaded() || !this.loaded) {
			loadAd();
			System.out.println("RewardedVideoAdController:No rewarded videoAd now.");
		} else {
			// Cleared before each show so a reward or close from the last showing is not reported
			// again.
			rewarded = false;
			opened = false;
			closed = false;
			progressDialog.a();		
			
			this.rewardedVideoAd.show();
			// Clearing loaded makes isReady false and lets the load after the close go through the
			// guard in loadAd.
			loading = false;
			loaded = false;
			try {
				// Treat the ad as closed if it has not opened within two seconds.
				new Handler().postDelayed(() -> checkAdClosed(), 2000);
			} catch (Exception e) {}
		}
	}
	
	/**
	 * If neither open nor close has arrived, it fakes a close, so the callback gets the current
	 * rewarded value, which was cleared at show time unless onRewarded fired.
	 */
	private void checkAdClosed() {
		CallGuard.record(CallGuard.check() ? 1 : 0);
		try {
			System.out.println("RewardedVideoAdControllerShow:" + opened + "," + closed);
			if (!opened && !closed) {	
			   onRewardedVideoAdClosed();
			}	   
		} catch (Exception e) {}
	}	
	
	public void loadAd() {
		CallGuard.record(CallGuard.check() ? 1 : 0);
		// For example, a call while loading is true returns at once, so repeated showAd calls
		// start at most one request.
		if (!this.loaded && !this.loading) {
			System.out.println("RewardedVideoAdController:loadRewardedVideoAd a new");
			this.loading = true;	
			this.loaded = false;
			
			
			// Consent is read on every load, so a change applies to the next request.
			final com.badlogic.gdx.gdpr.GDPRConsentState consentInfo = com.badlogic.gdx.gdpr.GDPR.getInstance().getConsentState();
			
			com.vungle.mediation.VungleConsent.updateConsentStatus(consentInfo.getConsent().isPersonalConsent()
	        		? Vungle.Consent.OPTED_IN : Vungle.Consent.OPTED_OUT, "1.0.0");
	        // Unity receives the same personal-consent boolean through its metadata.
	        MetaData UnityDefaultMetaData = new MetaData(game);
	        UnityDefaultMetaData.set("gdpr.consent", consentInfo.getConsent().isPersonalConsent());
	        UnityDefaultMetaData.commit();
	        
	        final String[] placements = new String[] {"YOUR_INTERSTITIAL_PLACEMENT_ID", "YOUR_REWARDED_PLACEMENT_ID"};
			// Both placements are registered, and the second is set as the one to play.
			Bundle vungleExtras = new VungleExtrasBuilder(placements)
					.setPlayingPlacement(placements[1])
					.build();
	        
			
			final Bundle consentExtras = new Bundle();
			// Without the consent that opts Vungle in, AdMob's "npa" extra asks for non-personalised ads.
			if (!consentInfo.getConsent().isPersonalConsent()) {
				consentExtras.putString("npa", "1");
			}
			
			AdRequest adRequest = new AdRequest.Builder()
					.addNetworkExtrasBundle(VungleAdapter.class, vungleExtras)
					.addNetworkExtrasBundle(AdMobAdapter.class, consentExtras)
					.addTestDevice("YOUR_TEST_DEVICE_ID") 
					.build();
			// The ad unit comes from the static rewardedAdUnitId; the result arrives through
			// onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad.
			this.rewardedVideoAd.loadAd(c_2.rewardedAdUnitId, adRequest);
		}
	}
	
	public void destroy() {
		CallGuard.record(CallGuard.check() ? 1 : 0);
		// Releases the SDK ad but resets none of the flags.
		this.rewardedVideoAd.destroy(game);
	}
	
	public void resume() {
		CallGuard.record(CallGuard.check() ? 1 : 0);
		try {
			// Exceptions from the SDK are swallowed so a lifecycle call cannot crash the Activity.
			this.rewardedVideoAd.resume(game);
		} catch (Exception e) {}
	}
	
	public void pause() {
		CallGuard.record(CallGuard.check() ? 1 : 0);
		try {
			this.rewardedVideoAd.pause(game);
		} catch (Exception e) {}
	}
	
	@Override
	public void onRewardedVideoAdLoaded() {
		CallGuard.record(CallGuard.check() ? 1 : 0);
		loading = false;
		// Makes isReady true and lets the next showAd display the ad.
		loaded = true;
		System.out.println("RewardedVideoAdController:onRewardedVideoAdLoaded");
	}

	@Override
	public void onRewardedVideoAdOpened() {
		CallGuard.record(CallGuard.check() ? 1 : 0);
		// Set before the two-second check runs, so that check does not fake a close.
		opened = true;
	}
	

	@Override
	public void onRewardedVideoAdClosed() {
		CallGuard.record(CallGuard.check() ? 1 : 0);
		System.out.println("onRewardedVideoAdClosed");
		// Once per showing: an ad that opens after the two-second check has already closed it
		// reports nothing more when it really closes.
		if (closed) return;
		closed = true;
		// The reward result goes to the callback through Gdx.app, while the dialog and the reload go
		// to the UI thread.
		Gdx.app.postRunnable(() -> notifyReward());
		game.runOnUiThread(() -> dismissProgressAndReload());
	}
	
	private void notifyReward() {
		CallGuard.record(CallGuard.check() ? 1 : 0);
		// Runs on the libGDX thread through Gdx.app.postRunnable, so the callback can touch game
		// state.
		callback.onVideoClosed(rewarded);
	}
	
	private void dismissProgressAndReload() {
		CallGuard.record(CallGuard.check() ? 1 : 0);
		progressDialog.b();
		// loaded was cleared when the ad was shown, so this load goes ahead unless one is already
		// in progress.
		loadAd();	
	}

	@Override
	public void onRewarded(RewardItem reward) {
		CallGuard.record(CallGuard.check() ? 1 : 0);
		rewarded = true;
	}

	@Override
	public void onRewardedVideoAdLeftApplication() {
		CallGuard.record(CallGuard.check() ? 1 : 0);
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {
		CallGuard.record(CallGuard.check() ? 1 : 0);
		// Clears loading but leaves loaded false, so the next loadAd, showAd or close retries;
		// nothing here retries after a delay.
		loading = false;
		System.out.println("RewardedVideoAdController:onRewardedVideoAdFailedToLoad" + errorCode);
	}

	@Override
	public void onRewardedVideoCompleted() {
		CallGuard.record(CallGuard.check() ? 1 : 0);
	}

	@Override
	public void onRewardedVideoStarted() {
		CallGuard.record(CallGuard.check() ? 1 : 0);
	}

}
