/* Stand-in for the GDPR library's setup builder: takes the networks and options it is given; each option call returns the setup. */
package com.badlogic.gdx.gdpr;

public class GDPRSetup {
    public GDPRSetup(GDPRDefinitions.Network... networks) {
    }

    public GDPRSetup withPrivacyPolicy(String policyUrl) {
        return this;
    }

    public GDPRSetup a(boolean value) {
        return this;
    }

    public GDPRSetup withLoadAdMobNetworks(String[] publisherIds) {
        return this;
    }

    public GDPRSetup b(boolean value) {
        return this;
    }

    public GDPRSetup a(boolean first, boolean second) {
        return this;
    }

    public GDPRSetup withCheckRequestLocationTimeouts(int readTimeout, int connectTimeout) {
        return this;
    }
}
