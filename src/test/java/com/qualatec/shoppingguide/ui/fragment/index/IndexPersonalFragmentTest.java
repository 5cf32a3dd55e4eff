/*
 * Hosts IndexPersonalFragment, created by newInstance("personal"), in a plain activity. It checks
 * the version text, the rows that open web pages, sharing, cache clearing and the update check.
 * host and click both idle the main looper, so work posted during setup or by a click has run
 * before the asserts. Replies from the server still need StandIn.waitFor. Each row click is
 * expected to record one started intent, which is read back right after it.
 */
package com.qualatec.shoppingguide.ui.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The older personal page, hosted in a plain activity as a caller would host it. */
@RunWith(RobolectricTestRunner.class)
public class IndexPersonalFragmentTest {

    @Rule
    public final StandIn server = new StandIn();
    private FragmentActivity activity;

    private void host() {
        activity = StandIn.host(IndexPersonalFragment.newInstance("personal"));
        // Tasks posted while the fragment was set up run here, before any view is read.
        shadowOf(activity.getMainLooper()).idle();
    }

    private TextView text(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(activity.getMainLooper()).idle();
    }

    @Test
    public void showsVersionAndOpensTheTradeAndPersonalPages() {
        host();
        assertEquals("v1.0", text(R.id.tv_personal_version_name).getText().toString());
        // rows and paths are parallel arrays: row i must open the base URL plus paths[i], so a new
        // row needs its path at the same index.
        int[] rows = {R.id.linear_to_mycar, R.id.linear_to_myorder, R.id.linear_to_logistics, R.id.linear_to_after_sale,
                R.id.linear_personal_foot, R.id.linear_personal_suggestion, R.id.linear_personal_service,
                R.id.linear_personal_about_us};
        String[] paths = {"trade/cart", "trade/orders", "trade/logistics", "trade/after-sale",
                "page/footprint", "page/suggestion", "page/service", "page/about"};
        for (int i = 0; i < rows.length; i++) {
            click(rows[i]);
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(server.baseUrl() + paths[i], opened.getDataString());
        }

        // Sharing wraps an ACTION_SEND in a chooser. The send intent is taken from the chooser's
        // EXTRA_INTENT, and its text must contain the download page URL.
        click(R.id.linear_personal_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(server.baseUrl() + "page/download"));
    }

    @Test
    public void clearCacheEmptiesTheCacheAndShowsTheNewSize() throws IOException {
        // A 5000-byte file is written into the cache's images folder before hosting, so the shown
        // size differs from the formatted size of 0.
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "a.png"))) {
            out.write(new byte[5000]);
        }
        host();
        String empty = Formatter.formatFileSize(activity, 0);
        assertFalse(empty.equals(text(R.id.tv_personal_cache_size).getText().toString()));

        // After clearing, the size reads as the formatted 0 and the cache directory is left with
        // no entries, including the images folder.
        click(R.id.linear_personal_clear_cache);
        assertEquals(empty, text(R.id.tv_personal_cache_size).getText().toString());
        assertEquals(0, activity.getCacheDir().list().length);
    }

    @Test
    public void checkUpdateSaysWhetherTheServerHasANewerVersion() {
        host();
        View notice = activity.findViewById(R.id.tv_personal_version_name_notification);
        // The shown version is v1.0, so the first check reports 1.1 as newer and shows the notice.
        click(R.id.linear_personal_update);
        StandIn.waitFor(() -> "发现新版本 1.1".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, notice.getVisibility());

        // With the installed versionCode raised to 2 through the package manager's shadow, the
        // same check reports the app as up to date and hides the notice.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 2;
        click(R.id.linear_personal_update);
        StandIn.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, notice.getVisibility());

        // With the server stopped, the check ends with the network failure toast.
        server.stop();
        click(R.id.linear_personal_update);
        StandIn.waitFor(() -> "检查更新失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
    }
}
