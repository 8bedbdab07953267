/*
 * Tests two WebView screens, the question analysis page and the page for a single analysis of
 * one's own. The tests check the URL each screen loads, built from the logged-in account and the
 * ids in the intent. They also check how the WebViewClient routes links: some URL prefixes start
 * native screens, while comment pages and all other links load in the WebView. Further cases cover
 * missing ids, which close the screen, and a lost connection, which blocks the link.
 */
package com.ixleto.teacher.ui.querygrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixleto.teacher.AppTestBase;
import com.ixleto.teacher.R;
import com.ixleto.teacher.ui.me.GradeCommentListActivity;
import com.ixleto.teacher.ui.operations_management.IParseActivity;
import com.ixleto.teacher.ui.operations_management.InviteParsingActivity;
import com.ixleto.teacher.ui.operations_management.WorkAnalysisActivity;
import com.zenmevan.AppConstants;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AnalysisPagesTest extends AppTestBase {

    static WebView page(android.app.Activity screen) {
        return (WebView) screen.findViewById(R.id.webview);
    }

    /** The page opens a link: the client says whether the WebView loads it itself. */
    static boolean link(WebView web, String url) {
        // The client is called directly, as the WebView would call it on a navigation; true means
        // the app handled the link itself.
        WebViewClient client = shadowOf(web).getWebViewClient();
        return client.shouldOverrideUrlLoading(web, url);
    }

    @Test
    public void theQuestionsAnalysisPageLoadsAndItsLinksOpenTheScreensTheyName() {
        logIn("13812345678", "123456");
        WatchAnalysisActivity screen = open(WatchAnalysisActivity.class,
                new Intent().putExtra(WatchAnalysisActivity.ARG_QUESTION_ID, "a4q3"));
        WebView web = page(screen);
        // The URL carries the logged-in teacher's account t1, the question id and roletype=2.
        assertEquals(AppConstants.analysisUrl + "?accountId=t1&quesid=a4q3&roletype=2", shadowOf(web).getLastLoadedUrl());

        // The self-analysis link opens the writing screen for the quesid in its query.
        assertTrue(link(web, AppConstants.selfAnalysisUrl + "?quesid=a4q3"));
        assertEquals("a4q3", waitForScreen(screen, IParseActivity.class).getStringExtra(IParseActivity.ARG_QUESTION_ID));
        // The invite link passes both its quesid and its subjectid on to the invite screen.
        assertTrue(link(web, AppConstants.inviteAnalysisUrl + "?quesid=a4q3&subjectid=s1"));
        Intent invite = waitForScreen(screen, InviteParsingActivity.class);
        assertEquals("a4q3 s1", invite.getStringExtra(InviteParsingActivity.QUESTION_ID_EXTRA) + " "
                + invite.getStringExtra(InviteParsingActivity.SUBJECT_ID_EXTRA));
        // The paper-analysis link opens the question list, taking its base_course_id as the
        // assignment id.
        assertTrue(link(web, AppConstants.paperAnalysisUrl + "?base_course_id=a4"));
        assertEquals("a4", waitForScreen(screen, WorkAnalysisActivity.class).getStringExtra(WorkAnalysisActivity.ARG_ASSIGNMENT_ID));
        // The score-comment link opens the grade comment list and needs no query.
        assertTrue(link(web, AppConstants.scoreCommentUrl));
        waitForScreen(screen, GradeCommentListActivity.class);
        // comment pages and anything else load in the page itself
        assertFalse(link(web, AppConstants.commentUrl + "?quesid=a4q3"));
        assertFalse(link(web, AppConstants.analysisPageUrl + "?quesid=a4q4"));
        // The two links kept in the page started no screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void myAnalysisPageLoadsWithTheAnalysisAndItsLinksAreRouted() {
        logIn("13812345678", "123456");
        MyAnalysisDetailActivity screen = open(MyAnalysisDetailActivity.class, new Intent()
                .putExtra(MyAnalysisDetailActivity.ARG_ANALYSIS_ID, "an2")
                .putExtra(MyAnalysisDetailActivity.ARG_QUESTION_ID, "a4q4"));
        WebView web = page(screen);
        // This URL also carries the analysis id, placed after the question id.
        assertEquals(AppConstants.mineAnalysisDetailUrl + "?accountId=t1&quesid=a4q4&analysisid=an2&roletype=2",
                shadowOf(web).getLastLoadedUrl());
        // The comment link stays in the page here as well.
        assertFalse(link(web, AppConstants.commentUrl + "?analysisid=an2"));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(link(web, AppConstants.selfAnalysisUrl + "?quesid=a4q4"));
        assertEquals("a4q4", waitForScreen(screen, IParseActivity.class).getStringExtra(IParseActivity.ARG_QUESTION_ID));
    }

    @Test
    public void withoutTheIdsTheScreensCloseAndOfflineLinksOpenNothing() {
        logIn("13812345678", "123456");
        WatchAnalysisActivity noQuestion = open(WatchAnalysisActivity.class);
        // Without a question id, the screen shows a toast and finishes.
        assertEquals("作业id为空", ShadowToast.getTextOfLatestToast());
        assertTrue(noQuestion.isFinishing());
        MyAnalysisDetailActivity noAnalysis = open(MyAnalysisDetailActivity.class,
                new Intent().putExtra(MyAnalysisDetailActivity.ARG_QUESTION_ID, "a4q4"));
        // With a question id but no analysis id, the screen refuses with a different message and
        // also finishes.
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        assertTrue(noAnalysis.isFinishing());

        WatchAnalysisActivity screen = open(WatchAnalysisActivity.class,
                new Intent().putExtra(WatchAnalysisActivity.ARG_QUESTION_ID, "a4q3"));
        ConnectivityManager network = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the screen see no connection.
        shadowOf(network).setActiveNetworkInfo(null);
        WebView web = page(screen);
        // The link is still claimed, but instead of opening a screen the app shows the offline
        // toast and hides the WebView.
        assertTrue(link(web, AppConstants.selfAnalysisUrl + "?quesid=a4q3"));
        assertEquals("没有连接互联网", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, web.getVisibility());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
