/*
 * Shows a banner's web page. The url comes from the EXTRA_BANNER_URL extra, loading progress
 * drives a horizontal progress dialog, and back steps through the page history before leaving the
 * screen.
 */
package com.ixleto.teacher.ui.home;

import android.app.ProgressDialog;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixleto.teacher.R;
import com.ixleto.teacher.base.BaseActivity;

public class BannerActivity extends BaseActivity {
    private WebView mWebView;
    /**
     * Key under which callers, such as the home banner listener, put the url to load.
     */
    public static final String EXTRA_BANNER_URL = "banner_url";
    ProgressDialog progressDialog;

    public BannerActivity() {
    }

    @Override
    protected View createContentView() {
        return this.getLayoutInflater().inflate(R.layout.acticity_banner, null);
    }

    @Override
    protected void initData() {
        super.initData();
        this.setTitleText("查看详情");
        this.mWebView = (WebView)this.findViewById(R.id.webview);
        // initWebView uses mWebView, so it must run only after findViewById has assigned it.
        this.initWebView();
    }

    private void initWebView() {
        this.progressDialog = new ProgressDialog(this);
        // A horizontal bar, fed by onProgressChanged.
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        WebSettings settings = this.mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        this.mWebView.setWebChromeClient(new BannerProgressChromeClient());
        this.mWebView.setWebViewClient(new BannerWebViewClient(this));
        // getStringExtra returns null when the intent carries no value under this key.
        this.mWebView.loadUrl(this.getIntent().getStringExtra(EXTRA_BANNER_URL));
    }

    @Override
    public void onBackPressed() {
        // Back first unwinds pages visited inside the WebView. Only once there is no page to go
        // back to does it fall through to closing the activity.
        if(this.mWebView.canGoBack()) {
            this.mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public class BannerProgressChromeClient extends WebChromeClient {
        public BannerProgressChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Each callback updates the bar and calls show, so the dialog is on screen from the
            // first progress report onward.
            BannerActivity.this.progressDialog.setProgress(newProgress);
            BannerActivity.this.progressDialog.show();
        }
    }
}
