/* Stand-in for Google Mobile Ads' RewardedVideoAd: loads always succeed (unless a test sets no fill) and show() plays a blank ad that is watched to the end, reporting on the main looper. */
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private static final String TAG = "RewardedVideoAd";
    /** The error code a failed load reports (no ad to show). */
    private static final int ERROR_CODE_NO_FILL = 3;

    private static volatile boolean noFill;
    /** The request of the last load, as the ad network would see it. */
    public static volatile AdRequest lastRequest;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loading;
    private boolean loaded;
    private boolean shown;
    private boolean destroyed;

    public RewardedVideoAd(Context context) {
    }

    /** Test hook: while true, every load fails with an error code instead of loading. */
    public static void setNoFill(boolean value) {
        noFill = value;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded && !shown && !destroyed;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        if (destroyed || loading) {
            return;
        }
        Log.d(TAG, "loadAd " + adUnitId);
        lastRequest = request;
        loading = true;
        final boolean fail = noFill;
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            loading = false;
            RewardedVideoAdListener l = listener;
            if (fail) {
                loaded = false;
                if (l != null) {
                    l.onRewardedVideoAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            } else {
                loaded = true;
                shown = false;
                if (l != null) {
                    l.onRewardedVideoAdLoaded();
                }
            }
        });
    }

    public void show() {
        if (!isLoaded()) {
            Log.d(TAG, "show called with no loaded ad");
            return;
        }
        shown = true;
        loaded = false;
        // Reports the whole ad in one go. Real callbacks follow playback, and a user can close
        // early with no reward.
        handler.post(() -> {
            RewardedVideoAdListener l = listener;
            if (destroyed || l == null) {
                return;
            }
            l.onRewardedVideoAdOpened();
            l.onRewardedVideoStarted();
            l.onRewarded(new RewardItem());
            l.onRewardedVideoCompleted();
            l.onRewardedVideoAdClosed();
        });
    }

    /** Nothing to pause: a blank ad has no playback. */
    public void pause(Context context) {
    }

    /** Nothing to resume: a blank ad has no playback. */
    public void resume(Context context) {
    }

    public void destroy(Context context) {
        destroyed = true;
        loaded = false;
        loading = false;
        listener = null;
    }
}
