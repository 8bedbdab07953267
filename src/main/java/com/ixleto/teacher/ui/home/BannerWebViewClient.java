package com.ixleto.teacher.ui.home;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps banner links inside the WebView and closes the progress dialog once a page has loaded.
 */
class BannerWebViewClient extends WebViewClient {
    final BannerActivity activity;

    BannerWebViewClient(BannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs for every page that finishes, so a followed link calls dismiss again.
        activity.progressDialog.dismiss();
    }
}
