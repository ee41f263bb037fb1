/* Stand-in for Umeng's UMConfigure: records the init calls it is given. */
package com.umeng.commonsdk;

import android.content.Context;
import java.util.Collections;
import java.util.ArrayList;
import java.util.List;

public class UMConfigure {
    /** One entry per init call: "init deviceType=<type> pushSecret=<secret>". */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    private UMConfigure() {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        calls.add("init deviceType=" + deviceType + " pushSecret=" + pushSecret);
    }
}
