/*
 * Mutable holder for four pixel offsets (left, top, right and bottom), all set together by the
 * constructor.
 */
package helper;

/**
 * Insets of the zoomed content, in pixels.
 */
public class EdgeInsets {
    public int left, top, right, bottom;

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
