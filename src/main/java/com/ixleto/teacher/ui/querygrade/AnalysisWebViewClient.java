/*
 * Routes links tapped inside a WebView to native screens. With no network it hides the page and
 * shows a toast. Known analysis, score-comment and invite URLs open the matching activity with
 * query values copied into extras. Comment and all other URLs go to hooks on the activity and are
 * then loaded by the WebView itself. SSL errors stop the load.
 */
package com.ixleto.teacher.ui.querygrade;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.zenmevan.AppConstants;
import com.zenmevan.util.NetworkUtils;
import com.zenmevan.util.UrlParams;
import com.ixleto.teacher.base.BaseActivity;
import com.ixleto.teacher.ui.me.GradeCommentListActivity;
import com.ixleto.teacher.ui.operations_management.IParseActivity;
import com.ixleto.teacher.ui.operations_management.InviteParsingActivity;
import com.ixleto.teacher.ui.operations_management.WorkAnalysisActivity;

public class AnalysisWebViewClient extends WebViewClient {
    private BaseActivity activity;

    public AnalysisWebViewClient(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // True means this client handled the URL and the WebView must not load it.
        boolean result = false;
        // The network is checked before any prefix, so no link opens anything while offline and
        // the WebView stays hidden.
        if (!NetworkUtils.isNetworkAvailable(this.activity)) {
            Toast.makeText(this.activity, "没有连接互联网", Toast.LENGTH_SHORT).show();
            view.setVisibility(View.GONE);
            result = true;
        } else if (url.startsWith(AppConstants.paperAnalysisUrl)) {
            Intent mIntent = new Intent(this.activity, WorkAnalysisActivity.class);
            // The page's base_course_id query value is passed on under the key arg_assignment_id;
            // when the parameter is absent, the extra holds whatever parseQuery's map gives.
            mIntent.putExtra("arg_assignment_id", UrlParams.parseQuery(url).get("base_course_id"));
            this.activity.startActivity(mIntent);
            result = true;
        } else if (url.startsWith(AppConstants.scoreCommentUrl)) {
            this.activity.startActivity(new Intent(this.activity, GradeCommentListActivity.class));
            result = true;
        } else if (url.startsWith(AppConstants.selfAnalysisUrl)) {
            Intent mIntent = new Intent(this.activity, IParseActivity.class);
            mIntent.putExtra("arg_question_id", UrlParams.parseQuery(url).get("quesid"));
            this.activity.startActivity(mIntent);
            result = true;
        } else if (url.startsWith(AppConstants.inviteAnalysisUrl)) {
            Intent mIntent = new Intent(this.activity, InviteParsingActivity.class);
            mIntent.putExtra("question_id", UrlParams.parseQuery(url).get("quesid"));
            // The query string is parsed a second time here for subjectid.
            mIntent.putExtra("subject_id", UrlParams.parseQuery(url).get("subjectid"));
            this.activity.startActivity(mIntent);
            result = true;
        } else if (url.startsWith(AppConstants.commentUrl)) {
            // The hook runs and result stays false, so the WebView still loads the comment URL.
            this.activity.onCommentUrlLoading();
        } else {
            this.activity.onDefaultUrlLoading();
        }
        return result;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any certificate error cancels the request, so such pages are not shown.
        handler.cancel();
    }

}
