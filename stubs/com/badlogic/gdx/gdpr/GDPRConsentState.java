/* Stand-in for the GDPR library's consent state: the consent the user gave. */
package com.badlogic.gdx.gdpr;

public class GDPRConsentState {
    /** The kinds of consent. */
    public enum Consent {
        UNKNOWN(false),
        NO_CONSENT(false),
        PERSONAL_CONSENT(true);

        private final boolean personal;

        Consent(boolean personal) {
            this.personal = personal;
        }

        /** Whether personalised ads and tracking are allowed. */
        public boolean isPersonalConsent() {
            return personal;
        }
    }

    private final Consent consent;

    public GDPRConsentState(Consent consent) {
        this.consent = consent;
    }

    /** The consent. */
    public Consent getConsent() {
        return consent;
    }

    @Override
    public String toString() {
        return "ConsentState[" + consent + "]";
    }
}
