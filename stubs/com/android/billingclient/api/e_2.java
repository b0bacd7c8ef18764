// Stand-in for Play Billing's purchase flow params.
package com.android.billingclient.api;

public class e_2 {
    final String sku;
    final String type;

    e_2(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public static a_2 h() {
        return new a_2();
    }

    public static class a_2 {
        private String sku;
        private String type;

        public a_2 a(String sku) {
            this.sku = sku;
            return this;
        }

        public a_2 b(String type) {
            this.type = type;
            return this;
        }

        public e_2 a() {
            return new e_2(sku, type);
        }
    }
}
