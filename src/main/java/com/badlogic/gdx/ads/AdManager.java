package com.badlogic.gdx.ads;

import com.badlogic.gdx.callbacks.AnimationListener;
import com.badlogic.gdx.callbacks.Callback;
import com.badlogic.gdx.platform.PlatformBridge;
import com.badlogic.gdx.utils.Array;

/**
 * The ads as the screens use them: rewarded videos, interstitials, and whether the popups and ad
 * buttons that sell or show ads may appear.
 */
public class AdManager {
	private static AdManager instance;
	/**
	 * Shared by all screens: raised by onPopupShown and lowered by onPopupClosed.
	 */
	private static int openPopups;

	private final Array<AnimationListener<Boolean>> stateListeners = new Array<AnimationListener<Boolean>>();

	public static AdManager getInstance() {
		if (instance == null) {
			instance = new AdManager();
		}
		return instance;
	}

	public static boolean isVideoReady() {
		return PlatformBridge.getInstance().isReady();
	}

	public static void showVideo(String place, AnimationListener<Boolean> listener) {
		PlatformBridge.getInstance().requestAd(place, listener);
	}

	public static void showInterstitial(Callback after) {
		PlatformBridge.getInstance().showInterstitial("interstitial", after);
	}

	/** The home screen's ad buttons appear while ads are on. */
	public static boolean hasAdButtons() {
		return !PlatformBridge.isAdFree();
	}

	/**
	 * Showing a popup notifies no listener; only closing one does.
	 */
	public static void onPopupShown() {
		openPopups++;
	}

	/** A popup closed; the state listeners hear whether popups may be offered again. */
	public static void onPopupClosed() {
		// An unmatched close leaves the count at 0, not below it.
		openPopups = Math.max(0, openPopups - 1);
		getInstance().notifyState();
	}

	public static void onHomeShown() {
		PlatformBridge.logEvent("Home", "shown");
	}

	public static void onHomeBuilt() {
		PlatformBridge.logEvent("Home", "built");
	}

	public void addStateListener(AnimationListener<Boolean> listener) {
		stateListeners.add(listener);
	}

	/** An offer popup is blocked while another popup is open, or once the player is ad free. */
	public boolean isPopupBlocked() {
		return openPopups > 0 || PlatformBridge.isAdFree();
	}

	private void notifyState() {
		for (AnimationListener<Boolean> listener : stateListeners) {
			// Each listener gets true when an offer popup may show: no popup open and ads still
			// on.
			listener.onEvent(!isPopupBlocked());
		}
	}
}
