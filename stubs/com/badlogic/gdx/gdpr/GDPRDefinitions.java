/* Stand-in for the GDPR library's network definitions, its fields under obfuscated names: the networks the game names in its setup. */
package com.badlogic.gdx.gdpr;

public final class GDPRDefinitions {
    /** An ad or analytics network that the consent covers. */
    public static final class Network {
        public final String name;

        public Network(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    // Which network each obfuscated field stood for is not known from the callers; these names
    // are the three networks the game passes consent to.
    public static final Network a_5 = new Network("AdMob");
    public static final Network e = new Network("Unity Ads");
    public static final Network g = new Network("Vungle");

    private GDPRDefinitions() {
    }
}
