/* Stand-in for the Vungle mediation extras builder: puts the placements and the placement to play into a Bundle. */
package com.vungle.mediation;

import android.os.Bundle;

public class VungleExtrasBuilder {
    private final Bundle bundle = new Bundle();

    public VungleExtrasBuilder(String[] placements) {
        bundle.putStringArray("allPlacements", placements == null ? null : placements.clone());
    }

    /** Sets the placement to play. */
    public VungleExtrasBuilder setPlayingPlacement(String placement) {
        bundle.putString("playPlacement", placement);
        return this;
    }

    public Bundle build() {
        return new Bundle(bundle);
    }
}
