/* Stand-in for Umeng's MobclickAgent: its scenario types, and the events it is given, recorded in order. */
package com.umeng.analytics;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MobclickAgent {
    /** One entry per event: "<eventId> <value>". */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private MobclickAgent() {
    }

    public enum EScenarioType {
        E_UM_NORMAL,
        E_UM_GAME
    }

    public static void onEvent(Context context, String eventId, String value) {
        events.add(eventId + " " + value);
    }
}
