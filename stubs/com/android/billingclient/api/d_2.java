// Stand-in for Play Billing's setup listener.
package com.android.billingclient.api;

public interface d_2 {
    void a(int responseCode);

    void a();
}
