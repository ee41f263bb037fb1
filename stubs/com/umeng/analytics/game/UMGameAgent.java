/* Stand-in for Umeng's UMGameAgent: records the calls it is given (init, scenario type, pause, resume). */
package com.umeng.analytics.game;

import android.content.Context;
import com.umeng.analytics.MobclickAgent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UMGameAgent {
    /** One entry per call, in order: "init", "setScenarioType <type>", "onPause", "onResume". */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    private UMGameAgent() {
    }

    public static void init(Context context) {
        calls.add("init");
    }

    public static void setScenarioType(Context context, MobclickAgent.EScenarioType type) {
        calls.add("setScenarioType " + type);
    }

    public static void onPause(Context context) {
        calls.add("onPause");
    }

    public static void onResume(Context context) {
        calls.add("onResume");
    }
}
