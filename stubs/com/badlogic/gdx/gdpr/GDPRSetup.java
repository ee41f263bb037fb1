/* Stand-in for the GDPR library's setup builder: keeps the networks and options it is given; each option call returns the setup. */
package com.badlogic.gdx.gdpr;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GDPRSetup {
    public final List<d_2.Network> networks;
    /** From a(String): the privacy policy address. */
    public String policyUrl;
    /** From a(boolean). */
    public boolean flagA;
    /** From a(String[]). */
    public String[] ids = new String[0];
    /** From b(boolean). */
    public boolean flagB;
    /** From a(boolean, boolean). */
    public boolean pairFirst, pairSecond;
    /** From a(int, int). */
    public int firstTimeout, secondTimeout;

    public GDPRSetup(d_2.Network... networks) {
        this.networks = Collections.unmodifiableList(Arrays.asList(networks.clone()));
    }

    public GDPRSetup a(String policyUrl) {
        this.policyUrl = policyUrl;
        return this;
    }

    public GDPRSetup a(boolean value) {
        flagA = value;
        return this;
    }

    public GDPRSetup a(String[] ids) {
        this.ids = ids == null ? new String[0] : ids.clone();
        return this;
    }

    public GDPRSetup b(boolean value) {
        flagB = value;
        return this;
    }

    public GDPRSetup a(boolean first, boolean second) {
        pairFirst = first;
        pairSecond = second;
        return this;
    }

    public GDPRSetup a(int first, int second) {
        firstTimeout = first;
        secondTimeout = second;
        return this;
    }
}
