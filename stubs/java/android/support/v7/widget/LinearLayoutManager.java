// Stand-in for the support library's LinearLayoutManager.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    final int orientation;

    /** {@code reverseLayout} is not supported: rows always run from the start. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    /** The position of the first row that is not scrolled out of view (0 when nothing is). */
    public int findFirstVisibleItemPosition() {
        if (recyclerView == null) {
            return 0;
        }
        int scroll = orientation == VERTICAL ? recyclerView.getScrollY() : recyclerView.getScrollX();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View row = recyclerView.getChildAt(i);
            if ((orientation == VERTICAL ? row.getBottom() : row.getRight()) > scroll) {
                return i;
            }
        }
        return 0;
    }

    /** The position of the last row that shows within the list (-1 when there is none). */
    public int findLastVisibleItemPosition() {
        if (recyclerView == null) {
            return -1;
        }
        boolean vertical = orientation == VERTICAL;
        int end = vertical ? recyclerView.getScrollY() + recyclerView.getHeight()
                : recyclerView.getScrollX() + recyclerView.getWidth();
        int last = -1;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View row = recyclerView.getChildAt(i);
            if ((vertical ? row.getTop() : row.getLeft()) < end) {
                last = i;
            }
        }
        return last;
    }
}
