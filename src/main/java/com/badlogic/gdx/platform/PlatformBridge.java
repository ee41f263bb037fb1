package com.badlogic.gdx.platform;

import android.app.Activity;
import com.badlogic.gdx.b.c_2;
import com.badlogic.gdx.billing.CurrentActivity;
import com.badlogic.gdx.callbacks.AnimationListener;
import com.badlogic.gdx.callbacks.Callback;
import com.badlogic.gdx.manager.SaveData;
import com.umeng.analytics.MobclickAgent;

/**
 * The game's side of the platform services: analytics events and ads, all
 * handed on to the launcher activity.
 */
public class PlatformBridge {
	/**
	 * Created on first use. release() clears its state but keeps the instance.
	 */
	private static PlatformBridge instance;

	private AnimationListener<Boolean> videoListener;
	private boolean initialized;

	public static PlatformBridge getInstance() {
		if (instance == null) {
			instance = new PlatformBridge();
		}
		return instance;
	}

	/** The launcher activity, or null while none is running. */
	public static c_2 launcher() {
		Activity activity = CurrentActivity.activity;
		// Any other activity, or none, counts as no launcher, and the calls below then fall back.
		return activity instanceof c_2 ? (c_2) activity : null;
	}

	public static void init() {
		getInstance().initialize();
	}

	public static void loadState() {
		SaveData.load();
	}

	public static void logEvent(String eventId, String value) {
		getInstance().sendEvent(eventId, value);
	}

	public static void enterMap() {
		logEvent("MapLayer", "enter");
	}

	public static void onGameEnter() {
		logEvent("GameLayer", "enter");
	}

	public static void onGameReady() {
		logEvent("GameLayer", "ready");
	}

	public static void onPopupOpen() {
		logEvent("Popup", "open");
	}

	public void onGameLayerOpened() {
		logEvent("GameLayer", "open");
	}

	/** Whether a rewarded video can be offered now. */
	public static boolean hasRewardEntry() {
		return getInstance().isReady();
	}

	/** True once the player bought something, which turns the ads off, or removed them. */
	public static boolean isAdFree() {
		c_2 launcher = launcher();
		// The saved flag is checked first, so the launcher is not asked once adFree is stored.
		return SaveData.get().adFree || launcher != null && launcher.n();
	}

	/** Whether the gift box has an ad to pay for it: a rewarded video or an interstitial. */
	public static boolean canShowGift() {
		c_2 launcher = launcher();
		// && binds tighter than ||. A ready video is offered even to ad-free players, but an
		// interstitial only while ads are on.
		return launcher != null && (launcher.isVideoReady() || launcher.isInterstitialReady() && !isAdFree());
	}

	/** The launcher's news of a closed rewarded video, handed to whoever asked for it. */
	public void onVideoClosed(boolean rewarded) {
		// Cleared before the call, so a listener that starts another video keeps its new listener,
		// and a repeated close is not delivered twice.
		AnimationListener<Boolean> listener = videoListener;
		videoListener = null;
		if (listener != null) {
			listener.onEvent(rewarded);
		}
	}

	public void initialize() {
		initialized = true;
	}

	public boolean isInitialized() {
		return initialized;
	}

	public void release() {
		initialized = false;
		// A video still playing then closes with no listener to tell.
		videoListener = null;
	}

	public void sendEvent(String eventId, String value) {
		c_2 launcher = launcher();
		if (initialized && launcher != null) {
			// Events sent before initialize() or with no launcher are dropped, not queued.
			MobclickAgent.onEvent(launcher, eventId, value);
		}
	}

	public boolean isEnabled() {
		return !isAdFree();
	}

	/** Shows a rewarded video; the callback hears whether it was watched, or false when none is ready. */
	public void requestAd(String id, AnimationListener<Boolean> callback) {
		c_2 launcher = launcher();
		if (launcher == null || !launcher.isVideoReady()) {
			// Answered at once, before any event is logged.
			callback.onEvent(false);
			return;
		}
		logEvent("Video", id);
		// Replaces any earlier pending listener, so only the latest request hears the close.
		videoListener = callback;
		launcher.showVideo();
	}

	/** Shows an interstitial when one is loaded and ads are on, then goes on with the callback. */
	public void showInterstitial(String id, Callback callback) {
		c_2 launcher = launcher();
		if (launcher != null && isEnabled() && launcher.isInterstitialReady()) {
			launcher.showInterstitial(id);
		}
		// Runs whether an interstitial was shown or not; nothing here waits for it to close.
		callback.call();
	}

	public boolean isReady() {
		c_2 launcher = launcher();
		return launcher != null && launcher.isVideoReady();
	}
}
