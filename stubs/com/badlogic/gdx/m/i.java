/* Stand-in for the in-app billing helper's purchase (obfuscated Purchase): order id, sku, purchase state and token. */
package com.badlogic.gdx.m;

public class i {
    private final String orderId;
    private final String sku;
    private final int purchaseState;
    private final String token;

    public i(String orderId, String sku, int purchaseState, String token) {
        this.orderId = orderId;
        this.sku = sku;
        this.purchaseState = purchaseState;
        this.token = token;
    }

    /** The order id. */
    public String b() {
        return orderId;
    }

    /** The sku. */
    public String c() {
        return sku;
    }

    /** The purchase state; 0 is purchased. */
    public int d() {
        return purchaseState;
    }

    /** The purchase token. */
    public String e() {
        return token;
    }

    @Override
    public String toString() {
        return "Purchase[order=" + orderId + ", sku=" + sku + ", state=" + purchaseState + "]";
    }
}
