/* Stand-in for Google Mobile Ads' AdRequest: keeps the network extras its Builder was given. */
package com.google.android.gms.ads;

import android.os.Bundle;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AdRequest {
    /** The extras bundles by adapter class, as added to the Builder. */
    public final Map<Class<?>, Bundle> networkExtras;

    private AdRequest(Builder builder) {
        networkExtras = Collections.unmodifiableMap(new LinkedHashMap<>(builder.networkExtras));
    }

    public static class Builder {
        private final Map<Class<?>, Bundle> networkExtras = new LinkedHashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        /**
         * Ignores the ID, which the real Builder keeps.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
