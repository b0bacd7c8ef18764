/*
 * Tests the result screen with a real 30x20 PNG, written to the app's files directory and passed
 * in the PATH extra. It waits for the image to load and checks its scaling. It then drives the
 * share, WhatsApp and rate menu items and reads the intent each one starts.
 */
package com.garnobex.instashape;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    File image;
    ResultActivity activity;

    @Before
    public void start() throws Exception {
        image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "shape.png");
        // try-with-resources closes the stream, so the PNG is complete before the activity reads
        // it.
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity = Robolectric.buildActivity(ResultActivity.class,
                new Intent().putExtra("PATH", image.getAbsolutePath())).setup().get();
    }

    /**
     * Share actions are wrapped in a chooser; this asserts the wrapper and returns the intent it
     * carries.
     */
    Intent chosen() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void showsImageAndSharesIt() throws Exception {
        ImageView view = activity.findViewById(R.id.image);
        // Glide decodes on its own threads and hands the bitmap back through the main looper.
        for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
            // Each round waits 10 ms and then runs queued main-looper work; 500 rounds cap the
            // wait at about 5 seconds.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The view's fitCenter scale type makes the builder fit the 30x20 image to its width.
        assertEquals(view.getWidth(), shown.getWidth());
        // A view 300 px wide expects a height of 300*20/30 = 200 px.
        assertEquals(view.getWidth() * 20 / 30, shown.getHeight());

        shadowOf(activity).clickMenuItem(R.id.menu_1);
        Intent send = chosen();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream URI must point at the same file written in setup.
        assertEquals(image, new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).getAbsoluteFile());
    }

    @Test
    public void whatsAppOnlyWhenInstalled() {
        shadowOf(activity).clickMenuItem(R.id.menu_2);
        // Before com.whatsapp is installed, the item only shows this toast.
        assertEquals("Whatsapp is not installed", ShadowToast.getTextOfLatestToast());

        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Installing the package in the shadow package manager makes the app see it as present.
        shadowOf(activity.getPackageManager()).installPackage(whatsApp);
        shadowOf(activity).clickMenuItem(R.id.menu_2);
        Intent attach = chosen();
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        // The attach intent is pinned to the WhatsApp package and carries the file URI as its
        // data.
        assertEquals("com.whatsapp", attach.getPackage());
        assertEquals(image, new File(attach.getData().getPath()).getAbsoluteFile());
    }

    @Test
    public void rateOpensMarketElseWebLink() {
        String id = activity.getPackageName();
        shadowOf(activity).clickMenuItem(R.id.menu_3);
        // By default Robolectric records any started intent, so the first click yields the market
        // link.
        assertEquals("market://details?id=" + id, shadowOf(activity).getNextStartedActivity().getDataString());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + id));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With activity checks on, an intent that nothing resolves fails to start. The market link
        // therefore fails, and the screen falls back to the web link registered above.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.menu_3);
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
