/*
 * Intercepts page navigations inside the grade-query web view. Each URL is logged, then matched by
 * prefix against four app constants in turn. A match opens the matching native screen, with query
 * parameters copied into intent extras, instead of loading the page. URLs that match none are left
 * to the WebView to load.
 */
package com.ixleto.teacher.ui.fragment;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenmevan.AppConstants;
import com.zenmevan.util.UrlParams;
import com.ixleto.teacher.ui.me.GradeCommentListActivity;
import com.ixleto.teacher.ui.operations_management.ExamAnalysisActivity;
import com.ixleto.teacher.ui.operations_management.IParseActivity;
import com.ixleto.teacher.ui.operations_management.InviteParsingActivity;

class QueryGradeUrlClient extends WebViewClient {
    final QueryGradeFragment fragment;
    
    QueryGradeUrlClient(QueryGradeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning true tells the WebView this URL was handled here, so it does not load it.
        // handled starts true, and only the final else branch clears it.
        boolean handled = true;
        com.util.log.Log.d(url);
        // Prefixes are tested in this order and the first match wins, so if one constant were a
        // prefix of a later one, the later branch could never be reached.
        if (url.startsWith(AppConstants.paperAnalysisUrl)) {
            final Intent intent = new Intent(this.fragment.getActivity(), ExamAnalysisActivity.class);
            // The query string is parsed again for each extra, and in the later branches the URL
            // parameter name differs from the extra key: quesid becomes arg_question_id or
            // question_id, and subjectid becomes subject_id.
            intent.putExtra("exam_id", UrlParams.parseQuery(url).get("exam_id"));
            intent.putExtra("course_id", UrlParams.parseQuery(url).get("course_id"));
            this.fragment.startActivity(intent);
        }
        else if (url.startsWith(AppConstants.scoreCommentUrl)) {
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), GradeCommentListActivity.class));
        }
        else if (url.startsWith(AppConstants.selfAnalysisUrl)) {
            final Intent intent = new Intent(this.fragment.getActivity(), IParseActivity.class);
            intent.putExtra("arg_question_id", UrlParams.parseQuery(url).get("quesid"));
            this.fragment.startActivity(intent);
        }
        else if (url.startsWith(AppConstants.inviteAnalysisUrl)) {
            final Intent intent = new Intent(this.fragment.getActivity(), InviteParsingActivity.class);
            intent.putExtra("question_id", UrlParams.parseQuery(url).get("quesid"));
            intent.putExtra("subject_id", UrlParams.parseQuery(url).get("subjectid"));
            this.fragment.startActivity(intent);
        }
        else {
            handled = false;
        }
        return handled;
    }
}
