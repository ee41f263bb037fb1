/* Stand-in for libGDX's Actions under its real name; the actions are made by a_2's factories. */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.e;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.v.a.a.a_2;

public class Actions extends a_2 {
    public static SequenceAction sequence(com.badlogic.gdx.scenes.scene2d.Action... actions) {
        return a(actions);
    }

    public static RepeatAction repeat(int count, com.badlogic.gdx.scenes.scene2d.Action action) {
        return a(count, action);
    }

    public static DelayAction delay(float duration) {
        return d(duration);
    }

    public static Action removeActor() {
        return a();
    }

    public static Action fadeOut(float duration) {
        return b(duration);
    }

    public static Action moveBy(float amountX, float amountY) {
        return b(amountX, amountY);
    }

    public static Action moveBy(float amountX, float amountY, float duration) {
        return b(amountX, amountY, duration);
    }

    public static Action rotateBy(float amount, float duration) {
        return c(amount, duration);
    }

    public static Action scaleTo(float x, float y, float duration) {
        return c(x, y, duration);
    }

    public static Action scaleTo(float x, float y, float duration, e interpolation) {
        return c(x, y, duration, interpolation);
    }
}
