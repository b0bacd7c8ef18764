/*
 * Adds a StickerFragment as the only content of the window.
 */
package com.garnobex.instashape;

import android.app.Activity;
import android.os.Bundle;

import app.picker.StickerFragment;

/**
 * Hosts the sticker grid. WHAT and SIZE of the launching intent become the fragment's arguments.
 */
public class StickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation. After recreation the fragment manager restores the existing
        // fragment, and adding another here would stack a second copy.
        if (savedInstanceState == null) {
            StickerFragment fragment = new StickerFragment();
            fragment.setArguments(getIntent().getExtras());
            getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
