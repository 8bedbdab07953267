/*
 * Shows one analysis of a question in a WebView. initViews checks that both the analysis id and
 * the question id extras are present, configures the WebView and loads the detail URL built from
 * the user and those ids. onResume then clears the cache and reloads whatever page is current.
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

public class MyAnalysisDetailActivity extends BaseActivity {
    /**
     * Intent extra keys; both must hold non-empty strings or the activity closes.
     */
    public static final String ARG_ANALYSIS_ID = "arg_analysis_id";
    public static final String ARG_QUESTION_ID = "arg_question_id";
    private WebView mWebView;

    @Override
    protected View createContentView() {
        return this.getLayoutInflater().inflate(R.layout.activity_my_analysis_detail, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        this.setTitleText("解析详情");
        this.mWebView = (WebView) this.findViewById(R.id.webview);
        this.loadAnalysisPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first makes the reload fetch fresh copies even though the cache mode prefers
        // cached pages.
        this.mWebView.clearCache(true);
        this.mWebView.reload();
    }

    private void loadAnalysisPage() {
        if (this.getIntent() == null) {
            this.showMessage("参数错误");
            this.finish();
            return;
        }
        // A missing or empty value for either id ends the activity with a parameter error.
        if (!TextUtils.isEmpty(this.getIntent().getStringExtra(ARG_ANALYSIS_ID)) && !TextUtils.isEmpty(this.getIntent().getStringExtra(ARG_QUESTION_ID))) {
            WebSettings settings = this.mWebView.getSettings();
            // Cached copies are used first; onResume clears that cache.
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            settings.setAppCacheEnabled(true);
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setDomStorageEnabled(true);
            this.mWebView.setWebChromeClient(new AnalysisWebChromeClient());
            // This activity is passed twice, once to handle comment links and once as the base
            // activity for the other routes.
            this.mWebView.setWebViewClient(new MyAnalysisWebViewClient(this, this));
            if (NetworkUtils.isNetworkAvailable(this)) {
                // For user 7 with role 2, question 12 and analysis 3, this loads
                // mineAnalysisDetailUrl?accountId=7&quesid=12&analysisid=3&roletype=2.
                this.mWebView.loadUrl(AppConstants.mineAnalysisDetailUrl + "?accountId=" + MyApplication.getInstance().getUserInfo().getId() + "&quesid=" + this.getIntent().getStringExtra(ARG_QUESTION_ID) + "&analysisid=" + this.getIntent().getStringExtra(ARG_ANALYSIS_ID) + "&roletype=" + MyApplication.getInstance().getUserInfo().getRoletype());
                return;
            } else {
                // Offline, the activity stays open with an empty page and only a message.
                this.showMessage("没有连接互联网");
                return;
            }
        } else {
            this.showMessage("参数错误");
            this.finish();
            return;
        }
    }

    /**
     * Only defers to the default progress handling.
     */
    public class AnalysisWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

}
