/*
 * Offers two ways to leave this screen with a result: a one-time in-app product and a rewarded
 * video. onCreate sizes the views from the shared AppConfig screen dimensions, registers
 * rewardListener on rewardedVideoAd and calls setupBilling. The billing ready callback writes the
 * product price into buyButton and looks for an earlier purchase. Every purchase path goes through
 * unlockPro, which stores the flag and finishes with RESULT_FIRST_USER: a purchase found at start,
 * one reported through a(int, List<g>), or code 7 from the buy call. The listener's a(a_2)
 * callback or message 127 on the static messageHandler finishes with RESULT_OK instead, and when
 * no video is ready scheduleVideoRetry polls once a second.
 */
package com.garnobex.instashape;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.g;
import com.android.billingclient.api.h;
import com.android.billingclient.api.i;
import com.android.billingclient.api.j;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l;
import com.google.android.gms.ads.reward.c_2;
import com.unity3d.ads.UnityAds;

import app.common.AdManager;
import app.common.AppConfig;
import helper.AppHelper;

import java.util.ArrayList;
import java.util.List;

import view.LoaderDialog;

/**
 * Implements i; this activity is passed twice while the billing client is built in setupBilling,
 * and a(int, List<g>) near the end of the class is its i callback.
 */
public class ProActivity extends AppCompatActivity implements View.OnClickListener, i {

    /**
     * Shared singleton that supplies the screen size and typefaces all sizing below is derived
     * from, and it also receives defaultLabel.
     */
    AppConfig screenConfig = AppConfig.getInstance();

    LinearLayout proLinear, videoLinear;
    TextView proTitle, buyButton, orLabel, videoTitle, watchVideoButton;
    FrameLayout adContainer;

    /**
     * Fully qualified because the imported name b_2 already refers to the billing client type.
     */
    com.google.android.gms.ads.reward.b_2 rewardedVideoAd;
    LoaderDialog loadingDialog;
    CountDownTimer waitTimer;

    b_2 billingClient;

    /**
     * Only two callbacks act: b() passes the g_video id and a newly built request back to
     * rewardedVideoAd, and a(a_2) ends the screen; the rest are no-ops.
     */
    c_2 rewardListener = new c_2() {
        @Override
        public void a() {

        }

        @Override
        public void b() {
            // Load the next rewarded video once the current one has been closed
            rewardedVideoAd.a(getResources().getString(R.string.g_video),
                    new com.google.android.gms.ads.c_2.a_2().a());
        }

        @Override
        public void c() {

        }

        @Override
        public void d() {

        }

        @Override
        public void e() {

        }

        @Override
        public void f() {

        }

        // Ends the screen with RESULT_OK, the same result that message 127 on messageHandler
        // produces, so the caller cannot tell the two apart.
        @Override
        public void a(com.google.android.gms.ads.reward.a_2 rewardItem) {
            setResult(Activity.RESULT_OK);
            finish();
        }

        @Override
        public void a(int errorCode) {

        }
    };

    /**
     * Counts one-second polls in the current wait; reset to 0 on each watch tap and compared with
     * 7 in scheduleVideoRetry.
     */
    int retryCount = 0;

    /**
     * The one product id used for the price query, the purchase flow and both purchase checks;
     * matching is an exact equals.
     */
    String productSku = "sku_pro";

    /**
     * Static so other code can post to this screen; onCreate replaces it and onDestroy nulls it,
     * so a sender must check for null and reaches only the latest instance.
     */
    public static Handler messageHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pro);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("PRO");

        loadingDialog = new LoaderDialog(this);

        // The listener is attached before the first request, so callbacks that use rewardedVideoAd
        // find the field already assigned.
        rewardedVideoAd = com.google.android.gms.ads.i.a(this);
        rewardedVideoAd.a(rewardListener);

        rewardedVideoAd.a(getResources().getString(R.string.g_video),
                new com.google.android.gms.ads.c_2.a_2().a());

        proLinear = findViewById(R.id.pro_linear);
        proTitle = findViewById(R.id.pro1);
        buyButton = findViewById(R.id.pro2);
        adContainer = findViewById(R.id.adbar);
        orLabel = findViewById(R.id.or);
        videoLinear = findViewById(R.id.video_linear);
        videoTitle = findViewById(R.id.video1);
        watchVideoButton = findViewById(R.id.video2);

        // Both cards share one size scaled from the screen: a 1080x1920 screen gives width
        // 1080*680/720 = 1020 and height 1920*270/1280 = 405 pixels, with integer division
        // truncating.
        int height = screenConfig.screenHeight * 270 / 1280;
        int width = screenConfig.screenWidth * 680 / 720;
        LayoutParams params1 = new LayoutParams(width, height);
        params1.gravity = Gravity.CENTER_HORIZONTAL;
        // Only the top card gets a top margin and only the bottom card a bottom margin, so the
        // gaps sit outside the pair; 50/1280 of 1920 is 75 px.
        params1.topMargin = screenConfig.screenHeight * 50 / 1280;
        proLinear.setLayoutParams(params1);

        LayoutParams params2 = new LayoutParams(width, height);
        params2.gravity = Gravity.CENTER_HORIZONTAL;
        params2.bottomMargin = screenConfig.screenHeight * 50 / 1280;
        videoLinear.setLayoutParams(params2);

        int height2 = screenConfig.screenHeight * 100 / 1280;
        // One params object serves both buttons, keeping them full card width and 100/1280 of the
        // screen height tall.
        LayoutParams params3 = new LayoutParams(LayoutParams.MATCH_PARENT, height2);
        buyButton.setLayoutParams(params3);
        watchVideoButton.setLayoutParams(params3);

        // Sizes are raw pixels scaled with screen width rather than density; 37/720 of 1080 gives
        // 55 px.
        proTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenConfig.screenWidth * 37 / 720);
        buyButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenConfig.screenWidth * 40 / 720);
        orLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenConfig.screenWidth * 45 / 720);
        videoTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenConfig.screenWidth * 37 / 720);
        watchVideoButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenConfig.screenWidth * 40 / 720);

        proTitle.setTypeface(screenConfig.typeface);
        buyButton.setTypeface(screenConfig.typeface);
        orLabel.setTypeface(screenConfig.typeface);
        videoTitle.setTypeface(screenConfig.typeface);
        watchVideoButton.setTypeface(screenConfig.typeface);

        AdManager.getInstance().loadNativeAd(this, adContainer, R.layout.native_progress);

        // Called after the views exist because its callbacks write the price into buyButton and
        // may finish the activity.
        setupBilling();

        buyButton.setOnClickListener(this);
        watchVideoButton.setOnClickListener(this);

        screenConfig.applyToolbarTypeface(toolbar);

        // Built in onCreate, so it runs on the main thread's looper. Message 127 finishes with
        // RESULT_OK, other codes are ignored, and returning false passes the message on to
        // Handler's default handleMessage, which does nothing.
        messageHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                if (msg.what == 127) {
                    setResult(Activity.RESULT_OK);
                    finish();

                }

                return false;
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Stops any pending poll first, so its onFinish cannot touch the dialog or show a video
        // after the screen is gone; the static handler is then dropped.
        cancelVideoRetry();
        messageHandler = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // Same order as onBackPressed: navigate back first, then request the interstitial with
            // true.
            super.onBackPressed();

            AdManager.getInstance().showInterstitial(this, true);

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AdManager.getInstance().showInterstitial(this, true);
    }

    @Override
    public void onClick(View v) {

        if (v == buyButton) {

            // Carries productSku and the type string inapp, the same pair that querySkuDetails and
            // checkExistingPurchases use.
            e_2 flowParams = e_2.h()
                    .a(productSku)
                    .b("inapp")
                    .a();

            // Only code 7 is acted on here; every other response code is ignored at this point,
            // and purchases that reach a(int, List<g>) are handled there.
            int responseCode = billingClient.a(this, flowParams);
            // 7: the item is already owned
            if (responseCode == 7) {
                Toast.makeText(this, "You have already purchased this item, Thank you.", Toast.LENGTH_LONG).show();
                // Treated as owned: the pro flag is stored and the screen closes without a new
                // purchase.
                unlockPro();

            }

        } else if (v == watchVideoButton) {

            try {

                // Offline taps only show a toast. Online, a true rewardedVideoAd.a() leads
                // straight to b(); otherwise the loader dialog opens, the counter goes back to 0
                // and polling starts.
                if (screenConfig.isNetworkConnected(this)) {
                    if (rewardedVideoAd.a()) {

                        rewardedVideoAd.b();
                    } else {

                        loadingDialog.show();
                        retryCount = 0;
                        scheduleVideoRetry();
                    }
                } else {
                    Toast.makeText(this, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {

                // Any exception from the checks or the ad calls is logged, and the tap has no
                // further effect.
                e.printStackTrace();
            }

        }

    }

    void scheduleVideoRetry() {

        // Each call replaces the timer with a single one-second countdown, so at most one poll is
        // pending; onFinish calls this method again to chain the next second.
        cancelVideoRetry();

        // Poll every second for a loaded video, giving up after several attempts
        waitTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The counter rises before the checks. From 0, the eighth empty tick makes it 8,
                // which passes the > 7 test, so the wait gives up about eight seconds after the
                // tap.
                retryCount++;

                if (rewardedVideoAd.a()) {

                    cancelVideoRetry();
                    try {
                        loadingDialog.hide();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    rewardedVideoAd.b();

                } else if (UnityAds.isReady("rewardedVideo")) {

                    // This second source is checked only when rewardedVideoAd.a() is false; the
                    // same placement id, rewardedVideo, goes to both isReady and show.
                    cancelVideoRetry();

                    try {
                        loadingDialog.hide();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    UnityAds.show(ProActivity.this, "rewardedVideo");

                } else {
                    // On giving up, the loader is hidden and a toast shown. No new timer is
                    // scheduled, so waitTimer keeps the finished one until the next cancel.
                    if (retryCount > 7) {

                        try {
                            loadingDialog.hide();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Toast.makeText(ProActivity.this, "Sorry! No video available. Please try again!", Toast.LENGTH_SHORT).show();

                    } else {
                        scheduleVideoRetry();
                    }
                }
            }
        }.start();
    }

    /**
     * Repeat calls are harmless: the second one finds waitTimer null and does nothing.
     */
    private void cancelVideoRetry() {
        if (waitTimer != null) {
            waitTimer.cancel();
            waitTimer = null;
        }
    }

    private void setupBilling() {
        // The builder receives this activity twice before a() builds the client, which is kept for
        // every later billing call.
        billingClient = b_2.a(this)
                .a(this)
                .a();

        // The a(int) callback runs both lookups whatever responseCode is; the no-argument a() does
        // nothing.
        billingClient.a(new d_2() {
            @Override
            public void a(int responseCode) {
                querySkuDetails();
                checkExistingPurchases();
            }

            @Override
            public void a() {
            }
        });
    }

    private void querySkuDetails() {
        List<String> skuList = new ArrayList<>();
        skuList.add(productSku);

        // The request holds a single-entry list with productSku and the type inapp.
        k.a_2 params = k.c();
        params.a(skuList);
        params.a("inapp");

        billingClient.a(params.a(), new l() {
            @Override
            public void a(int responseCode, List<j> skuDetailsList) {
                // Only code 0 with a non-null list changes the button. The entry whose a() equals
                // productSku has its b() string appended to "Just in "; otherwise the layout's
                // text stays.
                if (responseCode == 0 && skuDetailsList != null) {
                    for (j skuDetails : skuDetailsList) {
                        String sku = skuDetails.a();
                        String price = skuDetails.b();
                        if (productSku.equals(sku)) {

                            buyButton.setText("Just in " + price);
                        }
                    }
                }
            }
        });
    }

    /**
     * The single exit for every purchase path: it stores the flag through AppHelper, then finishes
     * with RESULT_FIRST_USER, distinct from the RESULT_OK of the video path.
     */
    private void unlockPro() {

        AppHelper.setPurchase(true);

        setResult(Activity.RESULT_FIRST_USER);
        finish();
    }

    private void checkExistingPurchases() {
        billingClient.a("inapp", new h() {
            @Override
            public void a(int responseCode, List<g> purchases) {
                // Needs code 0 and a non-null list. Any entry whose a() equals productSku sets
                // defaultLabel and unlocks; other entries are skipped.
                if (responseCode == 0 && purchases != null) {
                    for (g purchase : purchases) {

                        if (purchase.a().equals(productSku)) {

                            // Set only on this startup path, not when a new purchase arrives
                            // through a(int, List<g>).
                            screenConfig.defaultLabel = "Already Purchased.";

                            unlockPro();
                        }
                    }
                }
            }
        });
    }

    /**
     * Code 0 with a non-null list sends each entry through handlePurchase; any other code or a
     * null list is dropped silently.
     */
    @Override
    public void a(int responseCode, List<g> purchases) {
        if (responseCode == 0 && purchases != null) {
            for (g purchase : purchases) {
                handlePurchase(purchase);
            }
        }
    }

    /**
     * Unlike the startup check, this path shows a thank-you toast and leaves defaultLabel alone;
     * entries for other ids are ignored.
     */
    private void handlePurchase(g purchase) {
        if (purchase.a().equals(productSku)) {

            Toast.makeText(this, "Thank you.", Toast.LENGTH_LONG).show();
            unlockPro();
        }
    }

}
