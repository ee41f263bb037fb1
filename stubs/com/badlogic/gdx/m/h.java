/* Stand-in for the in-app billing helper's inventory (obfuscated Inventory): the purchases owned, by sku. */
package com.badlogic.gdx.m;

import java.util.HashMap;
import java.util.Map;

public class h {
    private final Map<String, i> purchases = new HashMap<>();

    h() {
    }

    void add(i purchase) {
        purchases.put(purchase.c(), purchase);
    }

    /** The owned purchase of the sku, or null. */
    public i a(String sku) {
        return purchases.get(sku);
    }
}
