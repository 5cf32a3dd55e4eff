// Stand-in for the support library class holding RecyclerView's row layout params, as this app shipped it (renamed).
package android.support.v7.widget;

import android.view.ViewGroup;

public class ah {

    /** Layout params of a RecyclerView row. */
    public static class a_2 extends ViewGroup.MarginLayoutParams {
        public a_2(int width, int height) {
            super(width, height);
        }
    }
}
