/* Stand-in for the Vungle SDK's Vungle class: only its Consent values are used. */
package com.vungle.warren;

public class Vungle {
    private Vungle() {
    }

    public enum Consent {
        OPTED_IN,
        OPTED_OUT
    }
}
