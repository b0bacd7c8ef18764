/*
 * Starts the main screen under Robolectric and checks that it opens with the list picker and a
 * child in the zoom view. It then clicks each toolbar button and reads the next started intent to
 * confirm the target activity and extras.
 */
package com.garnobex.instashape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.picker.ListFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsPickersAndOpensEveryScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.picker_container) instanceof ListFragment);
        assertNotNull(activity.zoomView.getChildAt(0));

        // getNextStartedActivity consumes one started intent per call, so each check must directly
        // follow its own click.
        activity.findViewById(R.id.text_button).performClick();
        assertEquals(TextActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.grid_button).performClick();
        Intent sticker = shadowOf(activity).getNextStartedActivity();
        assertEquals(StickerActivity.class.getName(), sticker.getComponent().getClassName());
        // The grid button opens the sticker screen for the emoji set named in the WHAT extra.
        assertEquals("emoji", sticker.getStringExtra("WHAT"));
        activity.findViewById(R.id.pro_button).performClick();
        assertEquals(ProActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Saving must write the image to a non-empty file before the result screen starts with
        // that file's path in PATH.
        activity.findViewById(R.id.save_button).performClick();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(new File(result.getStringExtra("PATH")).length() > 0);
    }
}
