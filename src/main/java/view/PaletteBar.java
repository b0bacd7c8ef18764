/*
 * Paints the shared palette as equal-width cells and turns touches into colour picks. onDraw
 * splits the width into one cell per entry. onTouchEvent maps a touch's x position back to that
 * same cell index, so drawing and picking always agree.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import data.PaletteColors;

/**
 * Draws PaletteColors.colors as equal cells across the width; touching or dragging reports the
 * colour under the finger.
 */
public class PaletteBar extends View {

    Paint paint = new Paint();
    int colorMargin = 0;
    Listener listener;

    public PaletteBar(Context context) {
        super(context);
    }

    public PaletteBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorMarginPx(int margin) {
        colorMargin = margin;
        invalidate();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[] colors = PaletteColors.colors;
        // Cell width is a float so the cells fill the width exactly. For example, 300 px across 15
        // colours gives 20 px cells, and a margin of 4 trims 2 px from each side of every cell.
        float cell = (float) getWidth() / colors.length;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            canvas.drawRect(i * cell + colorMargin / 2f, 0, (i + 1) * cell - colorMargin / 2f, getHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float x = event.getX();
            // The range check keeps the index below the array length and skips picking while the
            // width is 0. For width 300 and x = 110: 110*15/300 = 5.5, which truncates to cell 5.
            if (x >= 0 && x < getWidth() && listener != null) {
                listener.onColorSelected(PaletteColors.colors[(int) (x * PaletteColors.colors.length / getWidth())]);
            }
        }
        // Returning true for every action, the down event included, keeps the following move
        // events coming to this view.
        return true;
    }

    public interface Listener {
        void onColorSelected(int color);
    }
}
