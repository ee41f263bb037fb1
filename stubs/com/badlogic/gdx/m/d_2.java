/* Stand-in for the in-app billing helper's broadcast receiver (obfuscated IabBroadcastReceiver): tells its listener when purchases were updated. */
package com.badlogic.gdx.m;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class d_2 extends BroadcastReceiver {
    /** Told when a purchases-updated broadcast arrives. */
    public interface a_2 {
        void a();
    }

    private final a_2 listener;

    public d_2(a_2 listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.a();
        }
    }
}
