/*
 * Holds a float as two parts, storedValue and a random key, whose sum is the real value; every
 * read adds them back together. The constructors, add and subtract all call rekey, which picks a
 * new key and shifts storedValue by the difference so the sum stays the same.
 */
package com.badlogic.gdx.u;

import app.runtime.guard.CallGuard;
import com.badlogic.gdx.w.RandomTools;
import com.badlogic.gdx.w.ParseTools;

import java.io.Serializable;

public class SecureFloat implements Serializable {
    private static final long serialVersionUID = -6441558193063592327L;
    private float storedValue;
    private float key;

    public SecureFloat() {
        this(0);
        CallGuard.record(CallGuard.check() ? 1 : 0);
        CallGuard.record(CallGuard.check() ? 1 : 0);
    }

    public SecureFloat(final float value) {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        CallGuard.record(CallGuard.check() ? 1 : 0);
        setValue(value);
        // setValue ran with key still 0, so storedValue equals value until rekey moves it: value 7
        // with new key 1234.5 gives storedValue -1227.5, and -1227.5 + 1234.5 returns 7.
        rekey();
    }

    public float getValue() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        return storedValue + key;
    }

    /** The value as a whole count, rounded: the random keys leave it a little off in the float. */
    public int getIntValue() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        return Math.round(getValue());
    }

    public void setValue(final float value) {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        // Uses the current key as it stands; no new key is picked here.
        storedValue = value - key;
    }

    public void subtract(final float value) {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        // Negative amounts are ignored rather than reversing direction, so add(-3) and
        // subtract(-3) both leave the value unchanged.
        if (value < 0) return;
        storedValue -= value;
        rekey();
    }

    public void add(final float value) {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        if (value < 0) return;
        storedValue += value;
        rekey();
    }

    public void rekey() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        // re-encode the stored value under a fresh random key
        float newKey = 10000f;
        final float randomKey = RandomTools.between(0f, 10000f) - 5000f;

        // The key is the random draw shifted down by 5000; a result of exactly 0 is replaced by
        // 10000, so the key used is never zero.
        if (randomKey != 0) {
            newKey = randomKey;
        }

        storedValue = storedValue + key - newKey;
        key = newKey;
    }

    @Override
    public String toString() {
        CallGuard.record(CallGuard.check() ? 1 : 0);
        return ParseTools.formatEnglish("Data{Hash[%d],Value[%f]}", hashCode(), getValue());
    }

    /** The value as an item's level. */
    public int getLevel() {
        return getIntValue();
    }

    public void addLevel(final float levels) {
        add(levels);
    }
}
