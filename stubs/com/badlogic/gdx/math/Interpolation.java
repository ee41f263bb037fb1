/* Stand-in for libGDX's Interpolation: easing curves over alpha 0..1. */
package com.badlogic.gdx.math;

public abstract class Interpolation {
    /** ease out, quadratic */
    public static final Interpolation pow2Out = new Interpolation() {
        @Override
        public float apply(float a) {
            return 1 - (1 - a) * (1 - a);
        }
    };
    /** ease out, sine */
    public static final Interpolation sineOut = new Interpolation() {
        @Override
        public float apply(float a) {
            return (float) Math.sin(a * Math.PI / 2);
        }
    };
    /** swing out: overshoots, then settles */
    public static final Interpolation swingOut = new Interpolation() {
        @Override
        public float apply(float a) {
            a--;
            return a * a * ((2 + 1) * a + 2) + 1;
        }
    };
    /** bounce out */
    public static final Interpolation bounceOut = new Interpolation() {
        @Override
        public float apply(float a) {
            // Penner's four-arc bounce with factor 7.5625; libGDX's bounceOut is BounceOut(4),
            // built from its own arc widths and heights, so values between 0 and 1 differ.
            if (a < 1 / 2.75f) return 7.5625f * a * a;
            if (a < 2 / 2.75f) return 7.5625f * (a -= 1.5f / 2.75f) * a + 0.75f;
            if (a < 2.5 / 2.75f) return 7.5625f * (a -= 2.25f / 2.75f) * a + 0.9375f;
            return 7.5625f * (a -= 2.625f / 2.75f) * a + 0.984375f;
        }
    };
    public static final Interpolation linear = new Interpolation() {
        @Override
        public float apply(float a) {
            return a;
        }
    };

    public abstract float apply(float alpha);
}
