// Stand-in for Play Billing's purchase.
package com.android.billingclient.api;

public class g {
    private final String sku;

    public g(String sku) {
        this.sku = sku;
    }

    public String a() {
        return sku;
    }
}
