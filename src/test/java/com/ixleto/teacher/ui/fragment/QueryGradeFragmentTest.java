/*
 * Checks the score page, page 2 of the main pager. It is a WebView that loads the teacher's score
 * index with the teacher id, organisation, tenant and role type 2 in the query. Its WebViewClient
 * takes over links that start with the known addresses and opens native screens with the query
 * values as extras. Other pages of the site stay in the WebView.
 */
package com.ixleto.teacher.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixleto.teacher.AppTestBase;
import com.ixleto.teacher.R;
import com.ixleto.teacher.ui.MainActivity;
import com.ixleto.teacher.ui.me.GradeCommentListActivity;
import com.ixleto.teacher.ui.operations_management.ExamAnalysisActivity;
import com.ixleto.teacher.ui.operations_management.IParseActivity;
import com.ixleto.teacher.ui.operations_management.InviteParsingActivity;
import com.zenmevan.AppConstants;

import org.junit.Test;

public class QueryGradeFragmentTest extends AppTestBase {

    @Test
    public void theScorePageIsTheTeachersAndItsLinksOpenTheScreensTheyName() {
        MainActivity main = follow(logIn("13812345678", "123456"));
        tap(main, R.id.id_indicator_guide);
        WebView page = (WebView) main.findViewById(R.id.wv_query_grade);
        assertEquals(AppConstants.teaScoreIndexUrl + "?id=t1&orgid=org1&tenantid=ten1&roletype=2",
                shadowOf(page).getLastLoadedUrl());

        // shouldOverrideUrlLoading returns true when the app handles a link itself. Each true is
        // followed by a check of the screen it started and of the extras taken from the query; for
        // example, exam_id=e1&course_id=ec2 gives exam_id e1 and course_id ec2.
        WebViewClient links = shadowOf(page).getWebViewClient();
        assertTrue(links.shouldOverrideUrlLoading(page, AppConstants.paperAnalysisUrl + "?exam_id=e1&course_id=ec2"));
        Intent paper = waitForScreen(main, ExamAnalysisActivity.class);
        assertEquals("e1", paper.getStringExtra("exam_id"));
        assertEquals("ec2", paper.getStringExtra("course_id"));
        assertTrue(links.shouldOverrideUrlLoading(page, AppConstants.scoreCommentUrl));
        waitForScreen(main, GradeCommentListActivity.class);
        assertTrue(links.shouldOverrideUrlLoading(page, AppConstants.selfAnalysisUrl + "?quesid=q7"));
        assertEquals("q7", waitForScreen(main, IParseActivity.class).getStringExtra("arg_question_id"));
        assertTrue(links.shouldOverrideUrlLoading(page, AppConstants.inviteAnalysisUrl + "?quesid=q7&subjectid=s1"));
        Intent invite = waitForScreen(main, InviteParsingActivity.class);
        assertEquals("q7", invite.getStringExtra("question_id"));
        assertEquals("s1", invite.getStringExtra("subject_id"));
        // A page of the score site that matches no handled address returns false, so the WebView
        // loads it as usual.
        assertFalse(links.shouldOverrideUrlLoading(page, AppConstants.teaScoreIndexUrl + "?page=2"));
    }
}
