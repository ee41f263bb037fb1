/*
 * Declares the calls the game makes to platform code: lifecycle, user id and events, consent,
 * remote values and ads. Consent, remote values and ad requests return their results through
 * listener callbacks, not return values.
 */
package com.badlogic.gdx.support;

import com.badlogic.gdx.callbacks.AnimationListener;
import com.badlogic.gdx.callbacks.Callback;

public interface PlatformBridge {

    void initialize();
    void onPause();
    void release();
    boolean isSupported();
    void setUserId(String userId);
    void sendEvent(String eventId, String value);
    void setConsentCallback(AnimationListener<Boolean> callback);
    void fetchValue(String configKey, AnimationListener<String> callback);
    boolean isEnabled();
    void requestAd(String id, AnimationListener<Boolean> callback);
    void showInterstitial(String id, Callback callback);
    String[] getTestDevices();
    boolean isLoading();
    boolean isReady();

}
