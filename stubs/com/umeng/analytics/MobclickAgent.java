/* Stand-in for Umeng's MobclickAgent: its scenario types, and an event call that keeps nothing. */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    private MobclickAgent() {
    }

    public enum EScenarioType {
        E_UM_NORMAL,
        E_UM_GAME
    }

    public static void onEvent(Context context, String eventId, String value) {
    }
}
