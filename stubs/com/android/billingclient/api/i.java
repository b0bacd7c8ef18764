// Stand-in for Play Billing's purchases updated listener.
package com.android.billingclient.api;

import java.util.List;

public interface i {
    void a(int responseCode, List<g> purchases);
}
