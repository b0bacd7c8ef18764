/*
 * Drives the text editor screen through its binding. Colour, font and shadow choices are applied
 * to the input, stored, and restored by a fresh instance. Done returns the trimmed text, while
 * cancel, close and back just finish. A purchased state hides the ad slot.
 */
package com.garnobex.instashape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.common.AppConfig;
import data.PaletteColors;
import helper.AppHelper;
import view.ColorPickerDialog;
import view.FontPickerDialog;

@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {

    @Test
    public void choicesAreAppliedKeptAndTextReturned() {
        TextActivity activity = Robolectric.setupActivity(TextActivity.class);
        // Without a purchase, the ad slot is visible.
        assertEquals(View.VISIBLE, activity.binding.adContainer.getVisibility());
        activity.binding.textInput.setText("  hello  ");

        activity.binding.colorButton.performClick();
        ColorPickerDialog colors = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        int blue = PaletteColors.colors[7];
        // The pick goes straight to the dialog's callback, which must close the dialog and
        // recolour the input.
        colors.onColorSelected(blue);
        assertFalse(colors.isShowing());
        assertEquals(blue, activity.binding.textInput.getCurrentTextColor());

        activity.binding.fontButton.performClick();
        FontPickerDialog fonts = (FontPickerDialog) ShadowDialog.getLatestDialog();
        ViewGroup custom = (ViewGroup) fonts.findViewById(android.R.id.custom);
        // The font list sits two levels inside the dialog's custom view, as the first child of its
        // first child.
        ListView list = (ListView) ((ViewGroup) custom.getChildAt(0)).getChildAt(0);
        // getView builds row 2, and clicking it must apply typeface 2 from AppConfig.
        list.getAdapter().getView(2, null, list).performClick();
        assertFalse(fonts.isShowing());
        Typeface mono = AppConfig.getInstance().typefaces[2];
        assertSame(mono, activity.binding.textInput.getTypeface());

        activity.binding.shadowSwitch.performClick();
        // The shadow setting starts on, so one click stores false.
        assertFalse(AppHelper.getShadow());

        activity.binding.doneButton.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Surrounding spaces are trimmed, so "  hello  " comes back as "hello" in PATH.
        assertEquals("hello", shadowOf(activity).getResultIntent().getStringExtra("PATH"));

        // A second screen must read the stored colour, font and shadow back.
        TextActivity again = Robolectric.setupActivity(TextActivity.class);
        assertEquals(blue, again.binding.textInput.getCurrentTextColor());
        assertSame(mono, again.binding.textInput.getTypeface());
        assertFalse(again.binding.shadowSwitch.isChecked());
    }

    @Test
    public void cancelCloseAndBackFinishWithoutResult() {
        TextActivity cancel = Robolectric.setupActivity(TextActivity.class);
        cancel.binding.cancelButton.performClick();
        assertTrue(cancel.isFinishing());
        // Cancel sets RESULT_CANCELED; for close and back, only finishing is checked.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancel).getResultCode());

        TextActivity close = Robolectric.setupActivity(TextActivity.class);
        close.binding.closeButton.performClick();
        assertTrue(close.isFinishing());

        TextActivity back = Robolectric.setupActivity(TextActivity.class);
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }

    @Test
    public void proHidesAdSlot() {
        // The flag is stored before the screen starts, so the screen sees the purchase as it is
        // created.
        AppHelper.setPurchase(true);
        TextActivity activity = Robolectric.setupActivity(TextActivity.class);
        assertEquals(View.GONE, activity.binding.adContainer.getVisibility());
    }
}
