/*
 * Drives the pickers of the main screen. One helper clicks a toolbar button, lets the main looper
 * run so the picker fragment is shown, and returns its container. Other helpers click RecyclerView
 * rows and read solid background colours. The tests check that category, sticker, list and colour
 * choices reach the preview image or the preview view.
 */
package com.garnobex.instashape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import data.PaletteColors;
import view.PaletteBar;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    View open(int button) {
        activity.findViewById(button).performClick();
        // The picker is swapped in through queued main-looper work, so without idling the new
        // picker might not be attached yet.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.picker_container);
    }

    /**
     * Only rows the RecyclerView has laid out have view holders. An unlaid position gives null
     * here and so a NullPointerException.
     */
    static void tap(View picker, int list, int position) {
        ((RecyclerView) picker.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static int background(View view) {
        // Works only for views whose background is a ColorDrawable; any other background throws
        // ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void categoryPicksReachThePreview() {
        View picker = open(R.id.category_button);
        RecyclerView stickers = picker.findViewById(R.id.recyclerView2);
        tap(picker, R.id.recyclerView, 1);
        assertEquals(View.VISIBLE, stickers.getVisibility());
        // Category row 1 reveals a second list holding three stickers.
        assertEquals(3, stickers.getAdapter().getItemCount());
        RecyclerView.Adapter adapter = stickers.getAdapter();

        tap(picker, R.id.recyclerView2, 2);
        // The third sticker is "shape3", a green triangle.
        assertEquals(Color.rgb(67, 160, 71), ((BitmapDrawable) activity.image.getDrawable()).getBitmap().getPixel(24, 40));
        tap(picker, R.id.recyclerView, 1);
        // Tapping the same category again keeps the existing adapter, while a different category
        // installs a new one.
        assertSame(adapter, stickers.getAdapter());
        tap(picker, R.id.recyclerView, 2);
        assertNotSame(adapter, stickers.getAdapter());

        tap(picker, R.id.recyclerView, 0);
        assertEquals(View.GONE, stickers.getVisibility());
        // Category row 0 hides the sticker list and loads R.drawable.no into the image.
        assertEquals(R.drawable.no, shadowOf(activity.image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void listTapMarksTheItem() {
        View picker = open(R.id.list_button);
        tap(picker, R.id.recyclerView, 2);
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // The tapped row turns light grey while the other rows stay transparent.
        assertEquals(Color.LTGRAY, background(list.findViewHolderForAdapterPosition(2).itemView));
        assertEquals(Color.TRANSPARENT, background(list.findViewHolderForAdapterPosition(0).itemView));
    }

    @Test
    public void coloursReachTheCallback() {
        activity.preview.setAlpha(0.3f);
        View picker = open(R.id.palette_button);
        // Opening the palette picker resets the preview to fully opaque.
        assertEquals(1.0f, activity.preview.getAlpha(), 0);

        tap(picker, R.id.recyclerView, 3);
        assertEquals(PaletteColors.colors[3], background(activity.preview));

        PaletteBar bar = picker.findViewById(R.id.palette);
        long now = SystemClock.uptimeMillis();
        // x lands in the middle of cell 5: x*15/width gives 5.5, which the bar truncates to index
        // 5.
        float x = bar.getWidth() * (5 + 0.5f) / PaletteColors.colors.length;
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        assertEquals(PaletteColors.colors[5], background(activity.preview));

        ((SeekBar) picker.findViewById(R.id.seekbar)).setProgress(50);
        // Seek bar progress 50 must map to alpha 0.5.
        assertEquals(0.5f, activity.preview.getAlpha(), 0.001);
    }
}
