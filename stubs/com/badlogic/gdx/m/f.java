/* Stand-in for the in-app billing helper (obfuscated IabHelper): nothing is ever paid; only a sku a test marked bought is owned and can be bought. Results arrive on the main looper. */
package com.badlogic.gdx.m;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class f {
    /** Told when setup finished. */
    public interface d_2 {
        void a(g result);
    }

    /** Told when a consumption finished. */
    public interface a_2 {
        void a(i purchase, g result);
    }

    /** Told when a purchase flow finished. */
    public interface c_2 {
        void a(g result, i purchase);
    }

    /** Told when an inventory query finished. */
    public interface e {
        void a(g result, h inventory);
    }

    private static final String TAG = "IabHelper";
    private static final AtomicInteger orderCounter = new AtomicInteger();
    /** The skus a test marked bought and not yet consumed, with their purchase. */
    private static final Map<String, i> bought = new LinkedHashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean debug;
    private boolean setupDone;
    private boolean disposed;
    private int pendingRequestCode = -1;
    private String pendingSku;
    private c_2 pendingListener;

    public f(Context context, String base64PublicKey) {
    }

    /** Test hook: the user has paid for one unit of the sku; it is owned until consumed. */
    public static void setBoughtForTest(String sku) {
        int n = orderCounter.incrementAndGet();
        i purchase = new i("GPA.TEST-" + n, sku, 0, "token-" + n + "-" + UUID.randomUUID());
        synchronized (bought) {
            bought.put(sku, purchase);
        }
    }

    /** Test hook: forgets every sku marked bought. */
    public static void clearBoughtForTest() {
        synchronized (bought) {
            bought.clear();
        }
    }

    private static i boughtPurchase(String sku) {
        synchronized (bought) {
            return bought.get(sku);
        }
    }

    /** Turns debug logging on or off. */
    public void a(boolean enable) {
        debug = enable;
    }

    /** Starts setup; it succeeds. */
    public void a(d_2 listener) {
        checkNotDisposed();
        if (setupDone) {
            throw new IllegalStateException("IAB helper is already set up.");
        }
        logDebug("Starting in-app billing setup.");
        handler.post(() -> {
            if (disposed) {
                return;
            }
            setupDone = true;
            if (listener != null) {
                listener.a(new g(g.OK, "Setup successful."));
            }
        });
    }

    /** Queries the owned purchases: those of the skus a test marked bought. */
    public void a(e listener) {
        checkSetupDone("queryInventory");
        handler.post(() -> {
            if (disposed) {
                return;
            }
            h inventory = new h();
            synchronized (bought) {
                for (i purchase : bought.values()) {
                    inventory.add(purchase);
                }
            }
            if (listener != null) {
                listener.a(new g(g.OK, "Inventory refresh successful."), inventory);
            }
        });
    }

    /** Starts a purchase flow; it ends paid only for a sku a test marked bought, cancelled otherwise. */
    public void a(Activity activity, String sku, int requestCode, c_2 listener) {
        checkSetupDone("launchPurchaseFlow");
        if (pendingListener != null) {
            throw new IllegalStateException("A purchase flow is already in progress.");
        }
        logDebug("Launching purchase flow for " + sku);
        pendingRequestCode = requestCode;
        pendingSku = sku;
        pendingListener = listener;
        handler.post(() -> finishPurchase(requestCode));
    }

    /** Hands an activity result to a pending purchase flow; false when there is none for it. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        if (disposed || pendingListener == null || requestCode != pendingRequestCode) {
            return false;
        }
        finishPurchase(requestCode);
        return true;
    }

    private void finishPurchase(int requestCode) {
        if (disposed || pendingListener == null || requestCode != pendingRequestCode) {
            return;
        }
        c_2 listener = pendingListener;
        String sku = pendingSku;
        pendingListener = null;
        pendingSku = null;
        pendingRequestCode = -1;
        i purchase = boughtPurchase(sku);
        if (purchase != null) {
            logDebug("Purchase of " + sku + " successful.");
            listener.a(new g(g.OK, "Success"), purchase);
        } else {
            logDebug("Purchase of " + sku + " cancelled.");
            listener.a(new g(g.USER_CANCELED, "User canceled."), null);
        }
    }

    /** Consumes a purchase; it succeeds and the sku is no longer owned. */
    public void a(i purchase, a_2 listener) {
        checkSetupDone("consume");
        handler.post(() -> {
            if (disposed) {
                return;
            }
            synchronized (bought) {
                if (purchase != null && bought.get(purchase.c()) == purchase) {
                    bought.remove(purchase.c());
                }
            }
            if (listener != null) {
                listener.a(purchase, new g(g.OK, "Successful consume of sku "
                        + (purchase == null ? null : purchase.c())));
            }
        });
    }

    /** Disposes the helper; no further results are delivered. */
    public void b() {
        disposed = true;
        setupDone = false;
        pendingListener = null;
        pendingSku = null;
        pendingRequestCode = -1;
    }

    private void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("IAB helper was disposed of.");
        }
    }

    private void checkSetupDone(String operation) {
        checkNotDisposed();
        if (!setupDone) {
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }

    private void logDebug(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }
}
