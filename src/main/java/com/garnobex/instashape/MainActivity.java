/*
 * Runs the main screen: a square preview, screenWidth pixels on each side, holding a sticker image
 * and a centred caption inside a zoom view, with a fragment area below that shows one picker at a
 * time. Picker callbacks change the preview directly. The text, sticker and PRO screens are
 * started for a result, and their answers are applied in onActivityResult. Saving renders the
 * preview into a PNG and opens ResultActivity on it, and a completed rewarded Unity video is
 * passed to ProActivity through its static handler.
 */
package com.garnobex.instashape;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import app.common.AppConfig;
import app.picker.CategoryFragment;
import app.picker.ListFragment;
import app.picker.PaletteFragment;
import helper.AppHelper;
import helper.ZoomScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The launcher: a zoomable preview, one picker at a time below it, and buttons that open the other
 * screens.
 */
public class MainActivity extends Activity implements View.OnClickListener, ListFragment.Listener,
        CategoryFragment.Listener, PaletteFragment.Callback {

    /**
     * Request codes for startActivityForResult. onActivityResult acts on TEXT and STICKER only; a
     * PRO result is ignored here.
     */
    static final int TEXT = 1, STICKER = 2, PRO = 3;

    AppConfig config = AppConfig.getInstance();

    ZoomScrollView zoomView;
    FrameLayout preview;
    ImageView image;
    TextView caption;

    /**
     * The three pickers are created once per activity and reused, so switching pickers swaps the
     * shown fragment without rebuilding it or losing its listener.
     */
    ListFragment listFragment = new ListFragment();
    CategoryFragment categoryFragment = new CategoryFragment();
    PaletteFragment paletteFragment = new PaletteFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        preview = new FrameLayout(this);
        preview.setMinimumWidth(config.screenWidth);
        preview.setMinimumHeight(config.screenWidth);
        preview.setBackgroundColor(Color.WHITE);
        image = new ImageView(this);
        preview.addView(image, new FrameLayout.LayoutParams(config.screenWidth, config.screenWidth));
        caption = new TextView(this);
        preview.addView(caption, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        zoomView = new ZoomScrollView(this);
        zoomView.setMaxScale(3);
        zoomView.addView(preview);
        ((FrameLayout) findViewById(R.id.preview_frame)).addView(zoomView);

        listFragment.setListener(this);
        categoryFragment.setListener(this);
        paletteFragment.setCallback(this);

        int[] buttons = {R.id.list_button, R.id.category_button, R.id.palette_button, R.id.text_button,
                R.id.grid_button, R.id.pro_button, R.id.save_button};
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }
        showPicker(listFragment);

        UnityAds.initialize(this, getString(R.string.unity_game_id), new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {
            }

            @Override
            public void onUnityAdsStart(String placementId) {
            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                // A finished Unity video unlocks PRO like a rewarded one.
                if ("rewardedVideo".equals(placementId) && result == UnityAds.FinishState.COMPLETED
                        && ProActivity.messageHandler != null) {
                    // If ProActivity.messageHandler is null, the finished video is not reported
                    // anywhere.
                    ProActivity.messageHandler.sendEmptyMessage(127);
                }
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            }
        });
    }

    void showPicker(Fragment picker) {
        // replace() removes whatever picker is in the container before adding the new one, so at
        // most one picker is shown at a time.
        getFragmentManager().beginTransaction().replace(R.id.picker_container, picker).commit();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.list_button) {
            showPicker(listFragment);
        } else if (id == R.id.category_button) {
            showPicker(categoryFragment);
        } else if (id == R.id.palette_button) {
            showPicker(paletteFragment);
        } else if (id == R.id.text_button) {
            startActivityForResult(new Intent(this, TextActivity.class), TEXT);
        } else if (id == R.id.grid_button) {
            startActivityForResult(new Intent(this, StickerActivity.class)
                    .putExtra("WHAT", "emoji").putExtra("SIZE", 35), STICKER);
        } else if (id == R.id.pro_button) {
            startActivityForResult(new Intent(this, ProActivity.class), PRO);
        } else if (id == R.id.save_button) {
            save();
        }
    }

    void save() {
        // Math.max(1, ...) stops createBitmap from throwing when the preview has not been laid out
        // yet and reports zero size; in that case the save produces a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, preview.getWidth()), Math.max(1, preview.getHeight()),
                Bitmap.Config.ARGB_8888);
        preview.draw(new Canvas(bitmap));
        // The millisecond timestamp gives each save its own name, so saves made at different times
        // do not overwrite each other.
        File file = new File(getFilesDir(), "shape_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // If writing fails, the result screen is not opened, since the file may be incomplete.
            return;
        }
        startActivity(new Intent(this, ResultActivity.class).putExtra("PATH", file.getPath()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == TEXT) {
            // The text screen returns its text under the "PATH" key. The colour, font index and
            // shadow flag are then read from AppHelper, not from the intent.
            caption.setText(data.getStringExtra("PATH"));
            caption.setTextColor(AppHelper.getColor());
            // AppHelper.getFont() must return a value from 0 to typefaces.length - 1 (0 to 4 with
            // five typefaces); any other value throws ArrayIndexOutOfBoundsException.
            caption.setTypeface(config.typefaces[AppHelper.getFont()]);
            // A shadow radius of 4 turns the shadow on and 0 turns it off; the 2-pixel offsets and
            // the black colour stay fixed.
            caption.setShadowLayer(AppHelper.getShadow() ? 4 : 0, 2, 2, Color.BLACK);
        } else if (requestCode == STICKER && data.getBooleanExtra("LOCAL", false)) {
            image.setImageBitmap(BitmapFactory.decodeFile(data.getStringExtra("PATH")));
        }
    }

    @Override
    public void onSelect(int position) {
        listFragment.selectItem(position);
    }

    @Override
    public void onStickerChosen(String url) {
        // Here url is an asset path opened from the app's assets. If it fails, the stack trace is
        // printed and the previous image stays.
        try (InputStream in = getAssets().open(url)) {
            image.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStickerSelectedIndex(int position) {
    }

    @Override
    public void onCategoryChanged(int new_res) {
        image.setImageResource(new_res);
    }

    @Override
    public void onPositionChanged(int val) {
        // Treats the value as a colour, the same way onPaletteColor does, so whichever of the two
        // calls runs last sets the background.
        preview.setBackgroundColor(val);
    }

    @Override
    public void onSizeChanged(int size) {
    }

    @Override
    public void onPaletteColor(int color) {
        preview.setBackgroundColor(color);
    }

    @Override
    public void onAlphaChanged(float a) {
        preview.setAlpha(a);
    }
}
