/* Stand-in for the GDPR library's singleton (obfuscated name): records the calls; the check asks for consent and the dialog answers "no consent", both through the activity's callback on the main looper. */
package com.badlogic.gdx.gdpr;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a_2 {
    /** The callback the activity implements. */
    public interface b_2 {
        /** Consent must be requested; the data says where the user is. */
        void a(com.badlogic.gdx.gdpr.a.a_2 data);

        /** The consent state is known; isNew when it was just given. */
        void a(com.badlogic.gdx.gdpr.c_2 state, boolean isNew);
    }

    /** The logger the library writes to. */
    public interface c_2 {
        void a(String tag, String message);

        void a(String tag, String message, Throwable error);
    }

    private static final String TAG = "GDPR";
    private static a_2 instance = new a_2();

    /** Every call, in order: "init", "setLogger", "check", "showDialog <location>". */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile com.badlogic.gdx.gdpr.c_2 state =
            new com.badlogic.gdx.gdpr.c_2(com.badlogic.gdx.gdpr.c_2.Consent.UNKNOWN);
    private c_2 logger;

    private a_2() {
    }

    /** The instance. */
    public static synchronized a_2 a() {
        return instance;
    }

    /** Initialises the library. */
    public void a(Context context) {
        calls.add("init");
    }

    /** Sets the logger. */
    public void a(c_2 logger) {
        this.logger = logger;
        calls.add("setLogger");
    }

    /** Checks whether the consent dialog must be shown and answers through the activity's callback. */
    public <T extends Activity & b_2> void a(T activity, GDPRSetup setup) {
        calls.add("check");
        handler.post(() -> {
            com.badlogic.gdx.gdpr.c_2 current = state;
            if (current.a() == com.badlogic.gdx.gdpr.c_2.Consent.UNKNOWN) {
                log("consent needs to be requested");
                activity.a(new com.badlogic.gdx.gdpr.a.a_2(com.badlogic.gdx.gdpr.a.a_2.Location.UNDEFINED));
            } else {
                log("consent already known: " + current);
                activity.a(current, false);
            }
        });
    }

    /** Shows the consent dialog; the user gives no consent. */
    public <T extends Activity & b_2> void a(T activity, GDPRSetup setup,
            com.badlogic.gdx.gdpr.a.a_2.Location location) {
        calls.add("showDialog " + location);
        handler.post(() -> {
            com.badlogic.gdx.gdpr.c_2 answer =
                    new com.badlogic.gdx.gdpr.c_2(com.badlogic.gdx.gdpr.c_2.Consent.NO_CONSENT);
            state = answer;
            log("dialog answered: " + answer);
            activity.a(answer, true);
        });
    }

    /** The current consent state. */
    public com.badlogic.gdx.gdpr.c_2 b() {
        return state;
    }

    private void log(String message) {
        c_2 l = logger;
        if (l != null) {
            l.a(TAG, message);
        }
    }
}
