/* Stand-in for the GDPR library's singleton: records the calls; the check asks for consent and the dialog answers "no consent", both through the activity's callback on the main looper. */
package com.badlogic.gdx.gdpr;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GDPR {
    /** The callback the activity implements. */
    public interface IGDPRCallback {
        /** Consent must be requested; the data says where the user is. */
        void onConsentNeedsToBeRequested(com.badlogic.gdx.gdpr.a.GDPRPreperationData data);

        /** The consent state is known; isNew when it was just given. */
        void onConsentInfoUpdate(com.badlogic.gdx.gdpr.GDPRConsentState state, boolean isNew);
    }

    /** The logger the library writes to. */
    public interface ILogger {
        void debug(String tag, String message);

        void error(String tag, String message, Throwable error);
    }

    private static final String TAG = "GDPR";
    private static GDPR instance = new GDPR();

    /** Every call, in order: "init", "setLogger", "check", "showDialog <location>". */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile com.badlogic.gdx.gdpr.GDPRConsentState state =
            new com.badlogic.gdx.gdpr.GDPRConsentState(com.badlogic.gdx.gdpr.GDPRConsentState.Consent.UNKNOWN);
    private ILogger logger;

    private GDPR() {
    }

    /** The instance. */
    public static synchronized GDPR getInstance() {
        return instance;
    }

    /** Initialises the library. */
    public void init(Context context) {
        calls.add("init");
    }

    /** Sets the logger. */
    public void initLogger(ILogger logger) {
        this.logger = logger;
        calls.add("setLogger");
    }

    /** Checks whether the consent dialog must be shown and answers through the activity's callback. */
    public <T extends Activity & IGDPRCallback> void checkIfNeedsToBeShown(T activity, GDPRSetup setup) {
        calls.add("check");
        handler.post(() -> {
            com.badlogic.gdx.gdpr.GDPRConsentState current = state;
            if (current.getConsent() == com.badlogic.gdx.gdpr.GDPRConsentState.Consent.UNKNOWN) {
                log("consent needs to be requested");
                activity.onConsentNeedsToBeRequested(new com.badlogic.gdx.gdpr.a.GDPRPreperationData(com.badlogic.gdx.gdpr.a.GDPRPreperationData.Location.UNDEFINED));
            } else {
                log("consent already known: " + current);
                activity.onConsentInfoUpdate(current, false);
            }
        });
    }

    /** Shows the consent dialog; the user gives no consent. */
    public <T extends Activity & IGDPRCallback> void showDialog(T activity, GDPRSetup setup,
            com.badlogic.gdx.gdpr.a.GDPRPreperationData.Location location) {
        calls.add("showDialog " + location);
        handler.post(() -> {
            com.badlogic.gdx.gdpr.GDPRConsentState answer =
                    new com.badlogic.gdx.gdpr.GDPRConsentState(com.badlogic.gdx.gdpr.GDPRConsentState.Consent.NO_CONSENT);
            state = answer;
            log("dialog answered: " + answer);
            activity.onConsentInfoUpdate(answer, true);
        });
    }

    /** The current consent state. */
    public com.badlogic.gdx.gdpr.GDPRConsentState getConsentState() {
        return state;
    }

    private void log(String message) {
        ILogger l = logger;
        if (l != null) {
            l.debug(TAG, message);
        }
    }
}
