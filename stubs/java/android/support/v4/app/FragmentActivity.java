// Stand-in for the support library's FragmentActivity as this app shipped it (renamed members).
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    private h fragments;

    /** The fragment manager of this activity. */
    public h n_() {
        if (fragments == null) {
            fragments = new h(getFragmentManager());
        }
        return fragments;
    }
}
