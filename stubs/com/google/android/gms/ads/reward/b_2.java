// Stand-in for the rewarded video ad: nothing loads unless a test adds the unit id to available.
package com.google.android.gms.ads.reward;

import java.util.HashSet;
import java.util.Set;

public class b_2 {
    // Test hook: unit ids that have a video to load. Starts empty.
    public static final Set<String> available = new HashSet<>();

    private c_2 listener;
    private boolean loaded;

    public void a(c_2 listener) {
        this.listener = listener;
    }

    public void a(String unitId, com.google.android.gms.ads.c_2 request) {
        loaded = available.contains(unitId);
        if (listener == null) {
            return;
        }
        if (loaded) {
            listener.d();
        } else {
            listener.a(3); // no fill
        }
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.a(new a_2());
            listener.b();
        }
    }
}
