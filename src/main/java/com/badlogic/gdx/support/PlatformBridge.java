package com.badlogic.gdx.support;

import com.badlogic.gdx.f.a_2;
import com.badlogic.gdx.f.b_2;

/**
 * Platform services the game uses for analytics, consent, remote values and ads.
 */
public interface PlatformBridge {

    void initialize();
    void onPause();
    void release();
    boolean isSupported();
    void setUserId(String userId);
    void sendEvent(String eventId, String value);
    /**
     * The callback receives a Boolean consent result.
     */
    void setConsentCallback(b_2<Boolean> callback);
    /**
     * The looked-up value for configKey is passed to the callback.
     */
    void fetchValue(String configKey, b_2<String> callback);
    boolean isEnabled();
    void requestAd(String id, b_2<Boolean> callback);
    void showInterstitial(String id, a_2 callback);
    String[] getTestDevices();
    boolean isLoading();
    boolean isReady();

}
