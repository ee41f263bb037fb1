/* Stand-in for the Unity Ads MetaData class: records the values set, and commit() publishes them where a test can read them. */
package com.unity3d.ads.metadata;

import android.content.Context;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class MetaData {
    /** Every committed value by key, latest commit winning. */
    public static final Map<String, Object> committed = Collections.synchronizedMap(new LinkedHashMap<>());

    private final Map<String, Object> values = new LinkedHashMap<>();

    public MetaData(Context context) {
    }

    public void set(String key, Object value) {
        values.put(key, value);
    }

    public void commit() {
        committed.putAll(values);
    }
}
