/* Stand-in for Google Mobile Ads' AdRequest: keeps the network extras and test devices its Builder was given. */
package com.google.android.gms.ads;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdRequest {
    /** The extras bundles by adapter class, as added to the Builder. */
    public final Map<Class<?>, Bundle> networkExtras;
    /** The test device ids added to the Builder. */
    public final List<String> testDevices;

    private AdRequest(Builder builder) {
        networkExtras = Collections.unmodifiableMap(new LinkedHashMap<>(builder.networkExtras));
        testDevices = Collections.unmodifiableList(new ArrayList<>(builder.testDevices));
    }

    public static class Builder {
        private final Map<Class<?>, Bundle> networkExtras = new LinkedHashMap<>();
        private final List<String> testDevices = new ArrayList<>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
