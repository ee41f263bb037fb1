/* Stand-in for the app's logging helper: writes errors to android.util.Log. */
package logging;

import android.util.Log;

public final class AppLog {
    private AppLog() {
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
