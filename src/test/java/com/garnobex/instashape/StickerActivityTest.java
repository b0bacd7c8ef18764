/*
 * Opens the sticker grid for the emoji set with SIZE 10 and checks its layout and tap results.
 * Cells are fetched by adapter position, and a null holder means the grid has no such cell. A tap
 * returns a stored file path when a copy exists, otherwise a download URL. Without a network, a
 * tap only shows a toast.
 */
package com.garnobex.instashape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StickerActivityTest {

    static Activity start() {
        Intent intent = new Intent().putExtra("WHAT", "emoji").putExtra("SIZE", 10);
        return Robolectric.buildActivity(StickerActivity.class, intent).setup().get();
    }

    static RecyclerView.ViewHolder cell(Activity activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position);
    }

    @Test
    public void gridHasSevenColumns() {
        Activity activity = start();
        // Cells 0 to 6 share a parent and cell 7 has another, so each row holds seven cells.
        assertSame(cell(activity, 0).itemView.getParent(), cell(activity, 6).itemView.getParent());
        assertNotSame(cell(activity, 6).itemView.getParent(), cell(activity, 7).itemView.getParent());
        // Exactly ten cells exist, positions 0 to 9, matching SIZE.
        assertTrue(cell(activity, 9) != null && cell(activity, 10) == null);

        // The same fragment gets a new view: the grid still holds SIZE stickers.
        Fragment fragment = activity.getFragmentManager().findFragmentById(android.R.id.content);
        // commitNow applies each step at once, so the view is torn down and rebuilt before the
        // check.
        activity.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getFragmentManager().beginTransaction().attach(fragment).commitNow();
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(cell(activity, 9) != null && cell(activity, 10) == null);
    }

    @Test
    public void tapReturnsStoredCopyElseUrlElseToast() throws Exception {
        Activity activity = start();
        // Stored copies live in the private emoji directory and are numbered from 1: position 0
        // looks for emoji (1).png, position 1 for emoji (2).png.
        File stored = new File(activity.getDir("emoji", Context.MODE_PRIVATE), "emoji (1).png");
        stored.createNewFile();
        cell(activity, 0).itemView.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries the stored path, with LOCAL true.
        assertEquals(stored.getPath(), shadowOf(activity).getResultIntent().getStringExtra("PATH"));
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("LOCAL", false));

        activity = start();
        cell(activity, 1).itemView.performClick();
        // Without a stored copy, PATH is a URL whose file name has its space percent-encoded.
        assertEquals("http://127.0.0.1:8080/stickers/emoji%20(2).png", shadowOf(activity).getResultIntent().getStringExtra("PATH"));
        // The default of true makes this check fail if LOCAL is missing.
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra("LOCAL", true));

        activity = start();
        // With no active network, the same tap must not finish and only shows a toast.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        cell(activity, 1).itemView.performClick();
        assertFalse(activity.isFinishing());
        assertEquals("Internet not available", ShadowToast.getTextOfLatestToast());
    }
}
