/*
 * WebView client for the analysis detail screen. It sends comment URLs to the detail activity and
 * leaves the routing of all other URLs to the base client.
 */
package com.ixleto.teacher.ui.querygrade;

import android.webkit.WebView;

import com.zenmevan.AppConstants;
import com.ixleto.teacher.base.BaseActivity;

class MyAnalysisWebViewClient extends AnalysisWebViewClient {
    final MyAnalysisDetailActivity detailActivity;

    MyAnalysisWebViewClient(MyAnalysisDetailActivity activity, BaseActivity baseActivity) {
        super(baseActivity);
        this.detailActivity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // This check runs before the base client's network test, so comment links reach the
        // activity even when offline.
        if (url.startsWith(AppConstants.commentUrl)) {
            this.detailActivity.onCommentUrlLoading();
            // False lets the WebView load the comment URL itself after the hook runs.
            return false;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
