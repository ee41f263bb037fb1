package com.badlogic.gdx.w;

import app.runtime.guard.CallGuard;
import java.util.Random;

public class j {

    static {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
    }

    /* both bounds inclusive */
    public static int a(int from, int to) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);

        if (from == to) {
            return from;
        }

        // Swapping lets callers pass the bounds in either order.
        if (from > to) {
            int temp = from;
            from = to;
            to = temp;
        }

        // Math.abs keeps the remainder non-negative because nextInt may be negative. Example: from
        // 3, to 5 gives remainder 0..2, result 3..5. A span above Integer.MAX_VALUE overflows the
        // divisor.
        return Math.abs(a_5.nextInt() % (to - from + 1)) + from;
    }

    /* 0 - to-1 like random array index */
    public static int a(int to) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        // Non-positive sizes give 0 rather than an error.
        if (to <= 0) {
            return 0;
        }

        return a(0, to - 1);
    }

    public static float a(float from, float to) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        if (from == to) {
            return from;
        } else {
            if (from > to) {
                float tmp = from;
                from = to;
                to = tmp;
            }

            // Upper bound is exclusive here, unlike the int version.
            return a_5.nextFloat() * (to - from) + from;
        }
    }

    /**
     * Seeded from the clock, so sequences differ per run and are not reproducible.
     */
    private static final Random a_5 = new Random(System.currentTimeMillis());
}
