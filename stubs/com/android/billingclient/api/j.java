// Stand-in for Play Billing's SKU details.
package com.android.billingclient.api;

public class j {
    private final String sku;
    private final String price;

    /**
     * Unlike Play Billing's SkuDetails, which parses a JSON string, this stub takes sku and price
     * directly.
     */
    public j(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    public String a() {
        return sku;
    }

    public String b() {
        return price;
    }
}
