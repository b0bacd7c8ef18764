// Stand-in for the support library's LinearLayoutManager: tells RecyclerView the direction of its items.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored in this stub; the library lays items out in reverse when it is
        // true.
        this.orientation = orientation;
    }
}
