// Stand-in for Unity Ads: nothing is ready unless a test adds the placement to ready.
package com.unity3d.ads;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    // Test hook: placements that have a video to show. Starts empty.
    public static final Set<String> ready = new HashSet<>();

    private static IUnityAdsListener listener;

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener) {
        listener = adsListener;
    }

    public static boolean isReady(String placement) {
        return ready.contains(placement);
    }

    public static void show(Activity activity, String placement) {
        if (listener == null) {
            return;
        }
        if (!ready.contains(placement)) {
            listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, placement + " is not ready");
            return;
        }
        // Start and a COMPLETED finish arrive at once, inside show(); Unity Ads reports them
        // later, while the video plays.
        listener.onUnityAdsStart(placement);
        listener.onUnityAdsFinish(placement, FinishState.COMPLETED);
    }
}
