/*
 * Turns strings into numbers with a caller-chosen fallback instead of an exception. It splits
 * semicolon lists into int arrays through toInt and formats text in a fixed English locale.
 */
package com.badlogic.gdx.w;

import app.runtime.guard.CallGuard;
import java.util.Locale;

public class ParseTools {

    /**
     * Any parse failure returns opt, for example "12a", or "3000000000", which is beyond int
     * range.
     */
    public static int toInt(String string, int opt) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        if (string == null || string.isEmpty()) {
            return opt;
        }

        try {
            return Integer.parseInt(string);
        } catch (Exception e) {
            return opt;
        }
    }

    public static float toFloat(String string, float opt) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);

        if (string == null || string.isEmpty()) {
            return opt;
        }

        try {
            return Float.parseFloat(string);
        } catch (Exception e) {
            return opt;
        }
    }

    /*pattern: "101;20;100;30" */
    public static int[] toIntArray(String intArray) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);

        // A null intArray throws here, unlike toInt. Segments that fail to parse become 0, so
        // "101;x;;30" gives [101, 0, 0, 30], and trailing empty segments are dropped by split.
        String[] numbers = intArray.split(";");

        int[] out = new int[numbers.length];
        for (int i = 0; i < numbers.length; ++i) {
            out[i] = toInt(numbers[i], 0);
        }

        return out;
    }

    public static String formatEnglish(String format, Object... args) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        // Locale.ENGLISH keeps the decimal separator a dot, so "%.1f" of 2.5 gives "2.5" on any
        // device locale.
        return String.format(Locale.ENGLISH, format, args).toString();
    }
}
