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

/**
 * Sends links tapped in the grade-query web page to native screens. Any URL that matches none of
 * the prefixes is left for the WebView to load.
 */
class QueryGradeUrlClient extends WebViewClient {
    final QueryGradeFragment this$0;
    
    QueryGradeUrlClient(final QueryGradeFragment this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public boolean shouldOverrideUrlLoading(final WebView webView, final String s) {
        // Returning true tells the WebView this URL was handled here, so it does not load it. b
        // starts true, and only the final else branch clears it.
        boolean b = true;
        com.util.log.Log.d(s);
        // The prefixes are tested in this order. If one prefix is the start of another, the
        // earlier branch wins.
        if (s.startsWith(AppConstants.paperAnalysisUrl)) {
            final Intent intent = new Intent(this.this$0.getActivity(), ExamAnalysisActivity.class);
            intent.putExtra("exam_id", (UrlParams.parseQuery(s).get("exam_id")));
            intent.putExtra("course_id", (UrlParams.parseQuery(s).get("course_id")));
            this.this$0.startActivity(intent);
        }
        else if (s.startsWith(AppConstants.scoreCommentUrl)) {
            this.this$0.startActivity(new Intent(this.this$0.getActivity(), GradeCommentListActivity.class));
        }
        else if (s.startsWith(AppConstants.selfAnalysisUrl)) {
            final Intent intent2 = new Intent(this.this$0.getActivity(), IParseActivity.class);
            // The page's "quesid" parameter is passed on under the extra name that the target
            // activity reads.
            intent2.putExtra("arg_question_id", (UrlParams.parseQuery(s).get("quesid")));
            this.this$0.startActivity(intent2);
        }
        else if (s.startsWith(AppConstants.inviteAnalysisUrl)) {
            final Intent intent3 = new Intent(this.this$0.getActivity(), InviteParsingActivity.class);
            intent3.putExtra("question_id", (UrlParams.parseQuery(s).get("quesid")));
            intent3.putExtra("subject_id", (UrlParams.parseQuery(s).get("subjectid")));
            this.this$0.startActivity(intent3);
        }
        else {
            b = false;
        }
        return b;
    }
}
