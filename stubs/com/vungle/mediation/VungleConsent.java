/* Stand-in for the Vungle mediation consent helper: records the consent status it is given. */
package com.vungle.mediation;

import com.vungle.warren.Vungle;

public class VungleConsent {
    /** The last consent status given, or null. */
    public static volatile Vungle.Consent consent;

    private VungleConsent() {
    }

    /** Updates the consent status. */
    public static void updateConsentStatus(Vungle.Consent status, String messageVersion) {
        consent = status;
    }
}
