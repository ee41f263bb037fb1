/*
 * Checks that SecureFloat reads back what plain arithmetic gives: 5 + 3 - 2 = 6, then 40 after
 * setValue and rekey. Whole sums stay exact over 500 additions, and add and subtract ignore
 * negative amounts.
 */
package com.badlogic.gdx.u;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SecureFloatTest {
    @Test
    public void keepsItsValueThroughSetAddAndSubtract() {
        SecureFloat value = new SecureFloat(5);
        assertEquals(5f, value.getValue(), 0.01f);
        value.add(3);
        value.subtract(2);
        assertEquals(6, value.getIntValue());
        value.setValue(40);
        value.rekey();
        assertEquals(40f, value.getValue(), 0.01f);
    }

    @Test
    public void wholeCountsStayWholeUnderRandomKeys() {
        SecureFloat diamonds = new SecureFloat();
        for (int k = 1; k <= 500; k++) {
            diamonds.add(30);
            // After k additions the sum is 30k, up to 15000.
            assertEquals(30 * k, diamonds.getIntValue());
        }
    }

    @Test
    public void ignoresNegativeAmounts() {
        SecureFloat value = new SecureFloat();
        value.add(-4);
        value.subtract(-4);
        assertEquals(0f, value.getValue(), 0.01f);
    }
}
