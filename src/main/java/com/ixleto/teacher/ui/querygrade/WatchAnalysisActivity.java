/*
 * Shows the analysis page for one question in a WebView. initViews only checks the question id and
 * configures the WebView; onResume is where the page is actually loaded each time. It clears the
 * cache and builds the URL from the user's id and role and the question id.
 */
package com.ixleto.teacher.ui.querygrade;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zenmevan.AppConstants;
import com.zenmevan.util.NetworkUtils;
import com.ixleto.teacher.MyApplication;
import com.ixleto.teacher.R;
import com.ixleto.teacher.base.BaseActivity;

public class WatchAnalysisActivity extends BaseActivity {
    /**
     * Intent extra key for the question; a missing or empty value closes the activity.
     */
    public static final String ARG_QUESTION_ID = "arg_question_id";
    private WebView mWebView;

    @Override
    protected View createContentView() {
        return this.getLayoutInflater().inflate(R.layout.acticity_watch_analysis, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        this.setTitleText("查看解析");
        this.mWebView = (WebView) this.findViewById(R.id.webview);
        this.loadAnalysisPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.mWebView.clearCache(true);
        // Loading happens on every resume rather than once, so returning to this screen always
        // fetches a fresh page.
        if (NetworkUtils.isNetworkAvailable(this)) {
            // For user 7 with role 2 and question 12, this loads
            // analysisUrl?accountId=7&quesid=12&roletype=2.
            this.mWebView.loadUrl(AppConstants.analysisUrl + "?accountId=" + MyApplication.getInstance().getUserInfo().getId() + "&quesid=" + this.getIntent().getStringExtra(ARG_QUESTION_ID) + "&roletype=" + MyApplication.getInstance().getUserInfo().getRoletype());
            return;
        }
        this.showMessage("没有连接互联网");
    }

    private void loadAnalysisPage() {
        // The check runs only in initViews, so onResume does not test the id again.
        if (TextUtils.isEmpty(this.getIntent().getStringExtra(ARG_QUESTION_ID))) {
            this.showMessage("作业id为空");
            this.finish();
            return;
        }
        WebSettings settings = this.mWebView.getSettings();
        // Cached copies are used first; onResume clears that cache.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAppCacheEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        this.mWebView.setWebChromeClient(new WatchWebChromeClient());
        // The base client handles links here, including comment URLs, which go to this activity's
        // hook.
        this.mWebView.setWebViewClient(new AnalysisWebViewClient(this));
    }

    public class WatchWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

}
