/* Stand-in for the Unity Ads MetaData class: takes the values set and their commit, and keeps nothing. */
package com.unity3d.ads.metadata;

import android.content.Context;

public class MetaData {
    public MetaData(Context context) {
    }

    public void set(String key, Object value) {
    }

    public void commit() {
    }
}
