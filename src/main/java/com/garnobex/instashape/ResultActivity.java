/*
 * Shows one saved image in a single screen and offers a share chooser, sending to the com.whatsapp
 * package and a store page from the toolbar menu. The image path arrives as the PATH extra in
 * onCreate and is kept in imagePath, which both sending actions turn into a file URI. An
 * interstitial is requested on entry with false and on every way back with true, and a native ad
 * fills adContainer.
 */
package com.garnobex.instashape;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.common.AdManager;
import app.common.AppConfig;

import com.bumptech.glide.Glide;

import java.io.File;

public class ResultActivity extends AppCompatActivity {

    AppConfig screenConfig = AppConfig.getInstance();

    Toolbar toolbar;
    ImageView imageView;

    FrameLayout adContainer;
    ProgressBar progressBar;

    String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Requested with false on entry, unlike the true passed on each exit path below.
        AdManager.getInstance().showInterstitial(this, false);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Looking Good");

        Bundle bundle = getIntent().getExtras();
        // Requires an extras bundle that holds PATH; imagePath feeds the image load, the share
        // stream and the attach intent.
        imagePath = bundle.getString("PATH");

        FrameLayout frameLayout = findViewById(R.id.image_frame);
        imageView = findViewById(R.id.image);
        adContainer = findViewById(R.id.adbar);
        progressBar = findViewById(R.id.progressBar1);

        // Weight 1 lets the frame take the space the other children leave. On a 1080x1920 screen
        // the margins are 1080*5/720 = 7 px at the sides and 1920*7/1280 = 10 px above and below.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, 1.0f);
        params.leftMargin = params.rightMargin = screenConfig.screenWidth * 5 / 720;
        params.topMargin = params.bottomMargin = screenConfig.screenHeight * 7 / 1280;
        frameLayout.setLayoutParams(params);
        // The spinner is hidden before the load starts, so no progress shows while Glide decodes
        // the file.
        progressBar.setVisibility(View.GONE);

        // Glide decodes the file as a bitmap into imageView; a missing file leaves the view empty
        // instead of stopping the screen.
        Glide.with(this).load(new File(imagePath)).asBitmap().into(imageView);

        screenConfig.applyToolbarTypeface(toolbar);
        AdManager.getInstance().loadNativeAd(this, adContainer, R.layout.native_progress);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.result, menu);

        // These ids are the share, com.whatsapp and rating actions that onOptionsItemSelected
        // handles.
        MenuItem shareMenu = menu.findItem(R.id.menu_1);
        MenuItem whatsAppMenu = menu.findItem(R.id.menu_2);
        MenuItem ratingMenu = menu.findItem(R.id.menu_3);

        screenConfig.applyMenuTypeface(shareMenu);
        screenConfig.applyMenuTypeface(whatsAppMenu);
        screenConfig.applyMenuTypeface(ratingMenu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Every case breaks to the shared superclass call, so the returned value is always the
        // superclass's answer.
        switch (id) {

            case android.R.id.home:
                super.onBackPressed();

                AdManager.getInstance().showInterstitial(this, true);

                break;

            case R.id.menu_1:
                // Share
                Intent shareIntent = new Intent();
                // The image/text type together with EXTRA_TEXT and EXTRA_STREAM sends the store
                // page link for this package along with the image; the chooser lets the user pick
                // the receiving app.
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("image/text");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + this.getPackageName());
                Uri imageUri = Uri.parse("file:///" + imagePath);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                startActivity(Intent.createChooser(shareIntent, "Share Image by..."));

                break;

            case R.id.menu_2:
                // WhatsApp
                if (isWhatsAppInstalled()) {
                    try {
                        // The extension is the text after the last dot, so photo.jpg gives jpg and
                        // MimeTypeMap maps it to image/jpeg. With no dot, lastIndexOf returns -1,
                        // the whole path is taken, and the lookup can return null.
                        String ext = imagePath.substring(imagePath.lastIndexOf('.') + 1);
                        Intent share = new Intent(
                                Intent.ACTION_ATTACH_DATA);
                        share.setDataAndType(
                                Uri.parse("file:///" + imagePath),
                                MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext));
                        share.putExtra("mimeType", MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext));
                        // Limits ACTION_ATTACH_DATA handlers to that package while the URI read
                        // grant is added.
                        share.setPackage("com.whatsapp");
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent
                                .createChooser(share, "Set As"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(),
                                "Whatsapp is not installed", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(),
                            "Whatsapp is not installed", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.menu_3:

                try {
                    // The market scheme is tried first; when no activity handles it, the web store
                    // page for the same package opens instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
                }
                break;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Presence is decided by getPackageInfo, which returns for an installed package and throws
     * NameNotFoundException otherwise; the GET_ACTIVITIES detail is not read.
     */
    private boolean isWhatsAppInstalled() {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    @Override
    public void onBackPressed() {
        // Same pairing as the home button: navigate back, then request the interstitial with true.
        super.onBackPressed();

        AdManager.getInstance().showInterstitial(this, true);
    }
}
