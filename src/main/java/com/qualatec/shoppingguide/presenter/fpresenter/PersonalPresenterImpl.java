/*
 * Acts on the personal page's views. initData shows the cache folder's size and the version name.
 * open maps a page code through PAGES to a path under the resolved base URL and launches it.
 * clearCache empties the cache folder and shows the size again, share sends a text with the
 * download page link through a chooser, and checkUpdate compares the version code from app/version
 * with the installed one. Every step reads the activity from view.getAttachedActivity, so the
 * presenter needs a view that is attached.
 */
package com.qualatec.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Toast;

import com.dataoke.shoppingguide.app567293.R;
import com.qualatec.shoppingguide.net.ApiClient;
import com.qualatec.shoppingguide.net.ApiResponse;
import com.qualatec.shoppingguide.presenter.fpresenter.contract.PersonalPresenter;
import com.qualatec.shoppingguide.ui.fragment.view.PersonalView;
import com.qualatec.shoppingguide.util.intent.IntentLauncher;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The older personal page: the cache size and version name, the trade and personal pages (URLs of the server,
 * opened with ACTION_VIEW), clearing the cache, sharing the app and the update check through app/version.
 */
public class PersonalPresenterImpl implements PersonalPresenter {

    /**
     * Codes 3000x are the trade pages and 2000x the personal pages; a code not in the map opens
     * nothing.
     */
    private static final Map<Integer, String> PAGES = new HashMap<>();

    static {
        PAGES.put(30001, "trade/cart");
        PAGES.put(30002, "trade/orders");
        PAGES.put(30003, "trade/logistics");
        PAGES.put(30004, "trade/after-sale");
        PAGES.put(20005, "page/footprint");
        PAGES.put(20006, "page/suggestion");
        PAGES.put(20007, "page/service");
        PAGES.put(20008, "page/about");
    }

    /** Reply of the route app/version: the newest released version. */
    public static class ResponseVersion extends ApiResponse<ResponseVersion.Version> {
        public static class Version {
            /**
             * Compared with the installed versionCode; only a strictly larger value counts as
             * newer.
             */
            int version_code;
            String version_name;
        }
    }

    private final PersonalView view;

    public PersonalPresenterImpl(PersonalView view) {
        this.view = view;
    }

    @Override
    public void initData() {
        showCacheSize();
        view.getVersionNameView().setText("v" + packageInfo().versionName);
    }

    @Override
    public void openTradePage(int page) {
        // Trade and personal pages share one lookup, because their codes do not overlap in PAGES.
        open(page);
    }

    @Override
    public void openPersonalPage(int page) {
        open(page);
    }

    private void open(int page) {
        String path = PAGES.get(page);
        if (path != null) {
            // For example, page 30002 opens the resolved base URL followed by trade/orders.
            IntentLauncher.openUrl(view.getAttachedActivity(), ApiClient.resolve(ApiClient.BASE_URL) + path);
        }
    }

    @Override
    public void clearCache() {
        // The size is read again after deleting, so the view shows whatever is left, including any
        // files that could not be deleted.
        delete(view.getAttachedActivity().getCacheDir());
        showCacheSize();
    }

    @Override
    public void share() {
        Activity activity = view.getAttachedActivity();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                activity.getString(R.string.personal_share_text, activity.getString(R.string.app_name),
                        ApiClient.resolve(ApiClient.BASE_URL) + "page/download"));
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.personal_share)));
    }

    /** Asks the server for the newest version; newer than this app's shows the notice. A message either way. */
    @Override
    public void checkUpdate() {
        Activity activity = view.getAttachedActivity();
        ApiClient.route(activity, "app/version", ResponseVersion.class).subscribe(response -> {
            ResponseVersion.Version latest = response.getData();
            // A reply without data counts as no update whatever its status, and the status itself
            // is not checked.
            boolean newer = latest != null && latest.version_code > packageInfo().versionCode;
            view.getVersionNotificationView().setVisibility(newer ? View.VISIBLE : View.GONE);
            // latest.version_name is read only when newer is true, and that implies latest is not
            // null.
            toast(newer ? activity.getString(R.string.personal_update_found, latest.version_name)
                    : activity.getString(R.string.personal_update_none));
        }, error -> toast(activity.getString(R.string.personal_update_failed)));
    }

    private void showCacheSize() {
        Activity activity = view.getAttachedActivity();
        view.getCacheSizeView().setText(Formatter.formatFileSize(activity, size(activity.getCacheDir())));
    }

    private void toast(String message) {
        Toast.makeText(view.getAttachedActivity(), message, Toast.LENGTH_SHORT).show();
    }

    private PackageInfo packageInfo() {
        Activity activity = view.getAttachedActivity();
        try {
            // Flag 0 asks for the basic package info; the app's own package is always installed,
            // so the checked exception is only wrapped.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long size(File file) {
        // listFiles returns null for a plain file or an unreadable folder, which ends the
        // recursion with that entry's own length.
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        // A folder holding a 2 KB file and a subfolder with a 3 KB file sums to 5 KB.
        long sum = 0;
        for (File child : children) {
            sum += size(child);
        }
        return sum;
    }

    /** Deletes what the folder holds, the folder itself stays. */
    private static void delete(File folder) {
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are emptied first, because File.delete removes a folder only once it is
                // empty; the results of the delete calls are not checked.
                delete(child);
                child.delete();
            }
        }
    }
}
