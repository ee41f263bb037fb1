/* Stand-in for the GDPR library's preparation data: where the user is, handed over when consent must be requested. */
package com.badlogic.gdx.gdpr.a;

public class GDPRPreperationData {
    /** Where the user is, as far as the check knows. */
    public enum Location {
        UNDEFINED,
        IN_EAA,
        NOT_IN_EAA
    }

    private final Location location;

    public GDPRPreperationData(Location location) {
        this.location = location;
    }

    /** The location. */
    public Location getLocation() {
        return location;
    }
}
