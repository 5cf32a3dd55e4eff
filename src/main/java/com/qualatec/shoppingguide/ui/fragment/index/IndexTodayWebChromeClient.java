/*
 * Holds the fragment it was built for and ignores progress changes, while a received title is only
 * passed on to the base WebChromeClient.
 */
package com.qualatec.shoppingguide.ui.fragment.index;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class IndexTodayWebChromeClient extends WebChromeClient {

    final IndexTodayNewsFragment fragment;

    IndexTodayWebChromeClient(IndexTodayNewsFragment indexTodayFragment) {

        this.fragment = indexTodayFragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
