// Stand-in for Play Billing's client: answers unpaid unless a test fills owned / offered.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    // Test hooks: purchases the user owns and SKU details the store offers. Both start empty.
    public static final List<g> owned = new ArrayList<>();
    public static final List<j> offered = new ArrayList<>();

    private final i purchasesListener;

    b_2(i purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public static a_2 a(Context context) {
        return new a_2();
    }

    public void a(d_2 listener) {
        listener.a(0);
    }

    public int a(Activity activity, e_2 params) {
        for (g purchase : owned) {
            if (purchase.a().equals(params.sku)) {
                return 7;
            }
        }
        // No purchase is ever made here: the flow ends as if the user canceled it.
        if (purchasesListener != null) {
            purchasesListener.a(1, null);
        }
        return 1;
    }

    public void a(k params, l listener) {
        List<j> details = new ArrayList<>();
        for (j detail : offered) {
            if (params.skus.contains(detail.a())) {
                details.add(detail);
            }
        }
        listener.a(0, details);
    }

    public void a(String type, h listener) {
        listener.a(0, new ArrayList<>(owned));
    }

    public static class a_2 {
        private i listener;

        public a_2 a(i listener) {
            this.listener = listener;
            return this;
        }

        public b_2 a() {
            return new b_2(listener);
        }
    }
}
