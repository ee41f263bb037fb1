/* Stand-in for Umeng's UMConfigure: takes the init call and keeps nothing. */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    private UMConfigure() {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
