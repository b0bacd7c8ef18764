/*
 * Exercises the upgrade screen, with the billing and ad classes driven through static collections
 * that each test fills. Covered paths: showing the offered price, unlocking when the item is
 * owned, unlocking at start or on a delivered purchase, refusing video without a network, and a
 * video loader that gives up after a wait or falls back to Unity.
 */
package com.garnobex.instashape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.g;
import com.android.billingclient.api.j;
import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import helper.AppHelper;

@RunWith(RobolectricTestRunner.class)
public class ProActivityTest {

    /**
     * These collections are static and outlive a test, so each is emptied afterwards to keep the
     * tests independent.
     */
    @After
    public void clearHooks() {
        b_2.owned.clear();
        b_2.offered.clear();
        com.google.android.gms.ads.reward.b_2.available.clear();
        UnityAds.ready.clear();
    }

    ProActivity start() {
        return Robolectric.setupActivity(ProActivity.class);
    }

    /**
     * An unlock must store the purchase flag, finish the screen and return RESULT_FIRST_USER. That
     * code is distinct from the RESULT_OK a watched video returns.
     */
    void assertUnlocked(ProActivity activity) {
        assertTrue(AppHelper.getPurchase());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(activity).getResultCode());
    }

    @Test
    public void buyShowsPriceAndUnlocksOwnedItem() {
        b_2.offered.add(new j("sku_other", "$9"));
        b_2.offered.add(new j("sku_pro", "$1.99"));
        ProActivity activity = start();
        TextView buy = activity.findViewById(R.id.pro2);
        // Of the two offered entries, only sku_pro's price appears in the button text.
        assertEquals("Just in $1.99", buy.getText().toString());

        buy.performClick(); // canceled flow: nothing unlocked
        assertFalse(activity.isFinishing());
        assertFalse(AppHelper.getPurchase());

        // Once sku_pro is owned, the next click unlocks.
        b_2.owned.add(new g("sku_pro"));
        buy.performClick();
        assertUnlocked(activity);
    }

    @Test
    public void ownedOrNewPurchaseUnlocks() {
        b_2.owned.add(new g("sku_pro"));
        // Only create runs here, so an owned sku_pro must unlock before the screen resumes.
        assertUnlocked(Robolectric.buildActivity(ProActivity.class).create().get());
        b_2.owned.clear();
        // The stored flag is reset by hand because the previous unlock wrote it.
        AppHelper.setPurchase(false);

        ProActivity activity = start();
        // A delivery naming only another sku must leave the screen open.
        activity.a(0, Collections.singletonList(new g("sku_other")));
        assertFalse(activity.isFinishing());
        activity.a(0, Collections.singletonList(new g("sku_pro")));
        assertEquals("Thank you.", ShadowToast.getTextOfLatestToast());
        assertUnlocked(activity);
    }

    @Test
    public void videoNeedsNetworkAndRewardFinishesOk() {
        // Marks the rewarded video named by the g_video string resource as available.
        com.google.android.gms.ads.reward.b_2.available.add(RuntimeEnvironment.getApplication().getString(R.string.g_video));
        ProActivity activity = start();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // The original network info is kept so it can be restored before the second click.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.findViewById(R.id.video2).performClick();
        assertEquals("Please check your internet connection!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        shadowOf(cm).setActiveNetworkInfo(network);
        activity.findViewById(R.id.video2).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void loaderRetriesThenGivesUpOrFallsBackToUnity() {
        Robolectric.setupActivity(MainActivity.class); // registers the Unity listener
        ProActivity activity = start();
        // No video is marked available and Unity is not ready, so only the waiting dialog appears.
        activity.findViewById(R.id.video2).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // After 7 seconds the loader has not yet given up. One more second brings the failure
        // toast and closes the dialog, so the give-up falls between 7 and 8 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Sorry! No video available. Please try again!", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.video2).performClick();
        // Unity becomes ready only after the click, so the loader must notice it within the
        // following second.
        UnityAds.ready.add("rewardedVideo");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
