/*
 * ScrollView that adds pinch zoom, double-tap zoom and panning by drawing its single child through
 * a Matrix. Each touch event goes to a GestureDetector for scrolls and double taps and to a
 * ScaleGestureDetector; their listeners change the matrix through pan and zoomAt. Every change
 * ends in clampTranslation, which keeps the scaled content inside the inset area, or centers it
 * there when it is smaller. dispatchDraw applies the matrix only while children draw, and
 * toContentRect maps view coordinates back through its inverse.
 */
package helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.v4.view.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ScrollView;

public class ZoomScrollView extends ScrollView {
    /**
     * clampTranslation centers or bounds the content within the view size minus these margins.
     */
    private EdgeInsets edgeInsets = new EdgeInsets(0, 0, 0, 0);        // content insets
    /**
     * Holds the child's scale and translation; the scale is kept equal on both axes, which is why
     * getScale reads only the X component.
     */
    private Matrix matrix = new Matrix();
    /**
     * Both start at 1, so gestures cannot change the zoom until a caller widens the range; zoomAt
     * clamps each gesture to [minScale, maxScale].
     */
    private float maxScale = 1, minScale = 1;
    private GestureDetectorCompat gestureDetector;
    private ScaleGestureDetector scaleDetector;
    /**
     * Set when a horizontal pan reaches either side of content wider than the view, and cleared on
     * ACTION_UP; while it is set, the parent is asked not to intercept touches.
     */
    private boolean edgeReached = false;


    public ZoomScrollView(Context context) {
        super(context);
        setup();
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // Children are measured without constraints, using only the parent's size,
        // so the content keeps its own size inside the zoom-able scrollable area

        final int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(parentWidthMeasureSpec),
                MeasureSpec.UNSPECIFIED);
        // widthUsed, heightUsed and the child's margins are ignored; the parent's full size is
        // passed only as a hint on both axes.
        final int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(parentHeightMeasureSpec),
                MeasureSpec.UNSPECIFIED);

        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // this is called by ViewGroup of this ScrollView only when it's time for its children
        // to be drawn, we add a little concatenation around it so the ScrollView behaviour
        // doesn't have to change at all

        canvas.save();
        canvas.concat(matrix);
        super.dispatchDraw(canvas);
        // Restoring pops the matrix, so anything drawn after the children is not transformed.
        canvas.restore();
    }

    private void setup() {
        // Clears the ViewGroup default, so the view's own draw pass is not skipped.
        setWillNotDraw(false);
        GestureListener gestures = new GestureListener();
        gestureDetector = new GestureDetectorCompat(getContext(), gestures);
        // onDoubleTap only fires once the double-tap listener is attached separately from the
        // constructor's listener.
        gestureDetector.setOnDoubleTapListener(gestures);
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Width, height and the child's measured size all feed clampTranslation, so the
        // translation is re-checked after every layout.
        clampTranslation();
        invalidate();
    }

    public float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * The new scale is not clamped to minScale or maxScale, and the translation is kept, so the
     * content grows from its current top-left corner before re-clamping.
     */
    public void setScale(float scale) {
        float[] values = new float[9];
        matrix.getValues(values);
        values[Matrix.MSCALE_X] = scale;
        values[Matrix.MSCALE_Y] = scale;
        matrix.setValues(values);
        clampTranslation();
        invalidate();
    }

    /**
     * An offset outside the allowed range snaps back to the nearest bound or to the centered
     * position.
     */
    public void setOffset(PointF point) {
        float[] values = new float[9];
        matrix.getValues(values);
        values[Matrix.MTRANS_X] = point.x;
        values[Matrix.MTRANS_Y] = point.y;
        matrix.setValues(values);
        clampTranslation();
        invalidate();
    }

    public void setEdgeInsets(EdgeInsets edgeInsets) {
        this.edgeInsets = edgeInsets;
        clampTranslation();
        invalidate();
    }

    public EdgeInsets getEdgeInsets() {
        return edgeInsets;
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    /**
     * Maps a view-space rectangle into the child's unscaled coordinates: with scale 2 and
     * translation (100, 0), a view left edge of 300 becomes (300 − 100) / 2 = 100. If the matrix
     * cannot be inverted, the inverse stays identity and the rect comes back unchanged.
     */
    public RectF toContentRect(RectF rect) {
        RectF result = new RectF();
        Matrix matrix = new Matrix();
        this.matrix.invert(matrix);
        matrix.mapRect(result, rect);
        return result;
    }

    /**
     * View with the scrollable content that might be bigger than the container.
     * The matrix scale is not a part of their original measured size - measuring
     * is done the same way regardless of the currently applied matrix' scale.
     *
     * @return this container's first child
     */
    private View getContentView() {
        return getChildAt(0);
    }

    private float getOriginalContentWidth() {
        return getContentView().getMeasuredWidth();
    }

    private float getOriginalContentHeight() {
        return getContentView().getMeasuredHeight();
    }

    /**
     * getContentView returns null when there is no child, so this and clampTranslation throw
     * NullPointerException until a child is added.
     */
    private float getContentWidth() {
        return getOriginalContentWidth() * getScale();
    }

    private float getContentHeight() {
        return getOriginalContentHeight() * getScale();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);

        scaleDetector.onTouchEvent(ev);
        if (scaleDetector.isInProgress()) {
            // While a pinch is in progress, the parent must not steal the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        if (edgeReached) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        if (ev.getAction() == MotionEvent.ACTION_UP) {
            edgeReached = false;
        }

        // Every event is consumed and super.onTouchEvent is never called, so ScrollView's own
        // scrolling never runs; all movement comes from the matrix.
        return true;
    }

    /**
     * onScroll distances are the previous position minus the current one, so negating them moves
     * the content with the finger.
     */
    private void pan(float byX, float byY) {
        matrix.postTranslate(-byX, -byY);
        clampTranslation();
    }

    /**
     * Clamps the target scale first and applies only the ratio. For example, at scale 1 with max
     * 3, a factor of 4 becomes 3. Translating to (px, py), scaling and translating back keeps that
     * screen point fixed on the content.
     */
    private void zoomAt(float scaleFactor, float px, float py) {
        float currentScale = getScale();
        float nextScale = Math.min(Math.max(minScale, scaleFactor * currentScale), maxScale);
        float factor = nextScale / currentScale;

        matrix.postTranslate(-px, -py);
        matrix.postScale(factor, factor);
        matrix.postTranslate(px, py);
        clampTranslation();
    }

    /**
     * The allowed X range is [left + width − contentWidth, left]. For example, with a 1000 px
     * view, zero insets and 2000 px content, that is [−1000, 0], so −1200 becomes −1000. With 500
     * px content the X translation is 250, which centers it.
     */
    private void clampTranslation() {
        int width = getWidth() - edgeInsets.left - edgeInsets.right;
        int height = getHeight() - edgeInsets.top - edgeInsets.bottom;

        float[] values = new float[9];
        matrix.getValues(values);
        float currentX = values[Matrix.MTRANS_X];
        float currentY = values[Matrix.MTRANS_Y];
        float targetX, targetY;
        float contentWidth = getContentWidth();
        float contentHeight = getContentHeight();
        if (contentWidth < width) {
            targetX = edgeInsets.left + (width - contentWidth) / 2;  // center horizontally
        } else {
            targetX = clamp(currentX, edgeInsets.left + width - contentWidth, edgeInsets.left);
        }
        if (contentHeight < height) {
            targetY = edgeInsets.top + (height - contentHeight) / 2;  // center vertically
        } else {
            targetY = clamp(currentY, edgeInsets.top + height - contentHeight, edgeInsets.top);
        }

        values[Matrix.MTRANS_X] = targetX;
        values[Matrix.MTRANS_Y] = targetY;
        matrix.setValues(values);
    }

    public float clamp(float value, float min, float max) {
        if (value < min) {
            return min;
        } else if (value > max) {
            return max;
        } else {
            return value;
        }
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * After the pan is clamped, a translation of 0 or more means the left edge is showing, and
         * one at or below width − contentWidth means the right edge; this check uses the full view
         * width and only the X axis.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            pan(distanceX, distanceY);
            invalidate();
            float[] values = new float[9];
            matrix.getValues(values);
            float currentX = values[Matrix.MTRANS_X];
            float contentWidth = getContentWidth();

            if (contentWidth > getWidth()) {

                if (currentX >= 0) {
                    edgeReached = true;

                }
                if (currentX <= getWidth() - contentWidth) {
                    edgeReached = true;
                }
            }

            return true;
        }

        /**
         * Double-tapping at minimal scale zooms the view in by a factor of two, focused at the
         * point where the user tapped. Otherwise the zoom is reset to minimal scale
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // The comparison is exact, so only a scale exactly equal to minScale counts as zoomed
            // out; the doubling is still capped at maxScale, which is 1 by default.
            if (getScale() == minScale) {
                // zoom in
                zoomAt(2.0f, e.getX(), e.getY());
            } else {
                // zoom out
                setScale(minScale);
            }

            clampTranslation();
            invalidate();
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The scale factor is the change since the previous scale event, so zoomAt applies it
            // step by step to the current scale.
            zoomAt(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            clampTranslation();
            invalidate();
            return true;
        }
    }
}
