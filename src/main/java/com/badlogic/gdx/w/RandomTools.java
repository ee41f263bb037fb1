/*
 * Draws random ints and floats from one shared clock-seeded Random. The int methods take inclusive
 * bounds, and both between overloads swap reversed bounds.
 */
package com.badlogic.gdx.w;

import app.runtime.guard.CallGuard;
import java.util.Random;

public class RandomTools {

    static {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
    }

    /* both bounds inclusive */
    public static int between(int from, int to) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);

        if (from == to) {
            return from;
        }

        if (from > to) {
            int temp = from;
            from = to;
            to = temp;
        }

        // Example: between(3, 5) takes nextInt() % 3, which is in -2..2. Math.abs maps that to
        // 0..2, and adding from gives 3..5.
        return Math.abs(random.nextInt() % (to - from + 1)) + from;
    }

    /* 0 - to-1 like random array index */
    public static int below(int to) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        // Non-positive bounds return 0 instead of throwing.
        if (to <= 0) {
            return 0;
        }

        return between(0, to - 1);
    }

    public static float between(float from, float to) {
        CallGuard.check(CallGuard.isEnabled() ? 1 : 0);
        if (from == to) {
            return from;
        } else {
            if (from > to) {
                float tmp = from;
                from = to;
                to = tmp;
            }

            // nextFloat is in [0, 1), so the result lies in [from, to) with the upper bound
            // excluded, unlike the int version.
            return random.nextFloat() * (to - from) + from;
        }
    }

    /**
     * Seeded from the clock when the class loads, so two runs started in the same millisecond give
     * the same sequence.
     */
    private static final Random random = new Random(System.currentTimeMillis());
}
