// No ad network is reached here: the ad slot shows the given placeholder layout and interstitials show nothing.
package app.common;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class AdManager {

    private static AdManager instance;

    /**
     * Created lazily on the first call and then kept for the life of the process, so every caller
     * shares one instance.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * The slot is cleared first, so repeated calls leave only one inflated layout in it. The
     * layout is then inflated and attached to the slot.
     */
    public void loadNativeAd(Activity activity, FrameLayout slot, int layoutId) {
        slot.removeAllViews();
        LayoutInflater.from(activity).inflate(layoutId, slot, true);
    }

    public void showInterstitial(Activity activity, boolean afterAction) {
    }
}
