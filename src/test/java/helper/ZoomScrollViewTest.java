/*
 * Tests ZoomScrollView under Robolectric through its public calls and hand-made touch events.
 * Before each test, layout() builds a 1000 by 1000 px view with maximum scale 3, holding a 500 by
 * 500 px child, inside a FrameLayout that records requests to stop intercepting. view() maps the
 * whole view through toContentRect, so every assertion reads the visible part of the content in
 * content pixels.
 */
package helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZoomScrollViewTest {

    ZoomScrollView zoom;
    /**
     * Holds the last value the view passed to its parent's requestDisallowInterceptTouchEvent, and
     * stays false until that first call; the override below stores the flag instead of calling
     * super.
     */
    boolean parentBlocked;

    @Before
    public void layout() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        zoom = new ZoomScrollView(activity);
        zoom.setMaxScale(3);
        View content = new View(activity);
        content.setMinimumWidth(500);
        content.setMinimumHeight(500);
        zoom.addView(content);
        FrameLayout parent = new FrameLayout(activity) {
            @Override
            public void requestDisallowInterceptTouchEvent(boolean disallow) {
                parentBlocked = disallow;
            }
        };
        parent.addView(zoom, new FrameLayout.LayoutParams(1000, 1000));
        activity.setContentView(parent);
        // Measured and laid out directly, so the view has its 1000 px size before any test sets an
        // offset or scale.
        zoom.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        zoom.layout(0, 0, 1000, 1000);
    }

    RectF view() {
        return zoom.toContentRect(new RectF(0, 0, 1000, 1000));
    }

    /**
     * Sends two down/up pairs at the centre, each event 100 ms after the last, all sharing one
     * down time.
     */
    void doubleTap() {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            zoom.onTouchEvent(MotionEvent.obtain(t, t + 100 * i, actions[i], 500, 500, 0));
        }
    }

    @Test
    public void narrowContentIsCentredAndWideContentClamped() {
        // 500 px of content in 1000 px: offset 250 whatever is asked.
        zoom.setOffset(new PointF(-400, 900));
        assertEquals(new RectF(-250, -250, 750, 750), view());

        // At scale 4 the content is 2000 px: offsets stay within [-1000, 0].
        zoom.setScale(4);
        zoom.setOffset(new PointF(100, -5000));
        // The window is 1000 / 4 = 250 content px wide. x 100 clamps to 0, giving 0..250. y -5000
        // clamps to -1000, which is 1000 / 4 = 250 content px, giving 250..500.
        assertEquals(new RectF(0, 250, 250, 500), view());
    }

    @Test
    public void doubleTapZoomsInAndOutWithinLimits() {
        doubleTap();
        assertEquals(2, zoom.getScale(), 0);
        // Content of 1000 px now fills the view.
        assertEquals(new RectF(0, 0, 500, 500), view());
        doubleTap();
        assertEquals(1, zoom.getScale(), 0);
        // Scale 2 is set directly here rather than by tapping, and a double tap still brings it
        // back to 1.
        zoom.setScale(2);
        doubleTap();
        assertEquals(1, zoom.getScale(), 0);
    }

    @Test
    public void dragPansZoomedContent() {
        zoom.setScale(3);
        zoom.setOffset(new PointF(0, 0));
        long t = SystemClock.uptimeMillis();
        zoom.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 500, 0));
        zoom.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, 500, 0));
        // A 300 px drag to the left at scale 3 moves the window 300 / 3 = 100 content px.
        assertEquals(100, view().left, 0.01);
        // Away from the edges the parent may still take the gesture; at the right edge it may not.
        assertFalse(parentBlocked);
        // The total drag is now 500 px, which is 500 / 3 ≈ 166.67 content px. The window of 1000 /
        // 3 ≈ 333.33 then ends at 500, the right edge of the content.
        zoom.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 0, 500, 0));
        assertEquals(500, view().right, 0.01);
        assertTrue(parentBlocked);
    }
}
