/*
 * Shows a score web page whose URL carries the current user's id, orgid, tenantid and roletype as
 * query parameters. onCreateView inflates the layout, binds mWebView and tv_error, then calls
 * initWebView, which configures the settings, installs QueryGradeUrlClient and makes the first
 * load. Each time the visibility hint changes, setUserVisibleHint stops loading when the page is
 * hidden. When it is shown, it clears the cache and reloads if the network is up, or replaces the
 * WebView with the tv_error view if not. JsWebChromeClient passes its three overrides straight
 * through to BridgeChromeClient.
 */
package com.ixleto.teacher.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bridge.web.BridgeChromeClient;
import com.zenmevan.AppConstants;
import com.zenmevan.app.BaseFragment;
import com.zenmevan.util.NetworkUtils;
import com.ixleto.teacher.MyApplication;
import com.ixleto.teacher.R;

public class QueryGradeFragment extends BaseFragment {

    public static QueryGradeFragment newInstance() {
        return new QueryGradeFragment();
    }

    private View rootView;

    @Bind(R.id.wv_query_grade)
    WebView mWebView;

    @Bind(R.id.tv_error)
    TextView tv_error;

    /**
     * Built once when the fragment object is constructed, from the user info MyApplication holds
     * at that moment. getUserInfo() must already be non-null, and a later change of user does not
     * alter this string.
     */
    private String url = AppConstants.teaScoreIndexUrl + "?id=" + MyApplication.getInstance().getUserInfo().getId()
            + "&orgid=" + MyApplication.getInstance().getUserInfo().getOrgid()
            + "&tenantid=" + MyApplication.getInstance().getUserInfo().getTenantid()
            + "&roletype=" + MyApplication.getInstance().getUserInfo().getRoletype();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_query_grade, null);
        // Binding has to happen before initWebView, which dereferences mWebView right away.
        ButterKnife.bind(this, rootView);

        initWebView();

        return rootView;
    }

    private void initWebView() {
        com.webview.setup.WebViewSetup.init();
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // LOAD_DEFAULT serves a cached copy only while it is fresh, so the first load shows
        // current scores.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAppCacheEnabled(true);
        settings.setSupportZoom(false); //缩放不可用
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new QueryGradeUrlClient(this));
        // First load at view creation; setUserVisibleHint(true) loads the same url again each time
        // the page becomes visible.
        mWebView.loadUrl(url);
    }

    public class JsWebChromeClient extends BridgeChromeClient {

        public JsWebChromeClient(String name, Class type) {
            super(name, type);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    }

    /**
     * This hint can arrive before onCreateView, while mWebView is still null. The null checks then
     * skip all work, and onCreateView makes the first load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (mWebView != null) {
                // Leaving the page stops any load in progress, but the views' visibility is left
                // as it was.
                mWebView.stopLoading();
            }
        } else {
            if (mWebView != null) {
                // Clearing the cache first makes this reload fetch the page afresh.
                mWebView.clearCache(true);
                // With no network the url is not loaded. The WebView is hidden and tv_error shown,
                // and a later visible hint with the network back swaps them again.
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    mWebView.loadUrl(url);
                    mWebView.setVisibility(View.VISIBLE);
                    tv_error.setVisibility(View.GONE);
                } else {
                    tv_error.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                }
            }
        }
    }
}
