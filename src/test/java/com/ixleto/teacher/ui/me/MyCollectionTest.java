/*
 * Checks the teacher's collections list: newest first, paging by pull-up, deleting from a
 * long-press dialog, and opening a collection's analysis page, whose web view loads a URL carrying
 * the question id and the collection id. Nine older collections are added to StubServer before the
 * screen opens.
 */
package com.ixleto.teacher.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixleto.teacher.AppTestBase;
import com.ixleto.teacher.R;
import com.ixleto.teacher.ui.querygrade.MyAnalysisDetailActivity;
import com.zenmevan.util.DateUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.State;
import stub.server.StubServer;

public class MyCollectionTest extends AppTestBase {

    /** The text of the row's view, blank lines left out. */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString().replaceAll("\n+", "\n").trim();
    }

    /**
     * True while the server still holds a collection with this id; scanned under the StubServer
     * class lock.
     */
    static boolean kept(String collectionId) {
        synchronized (StubServer.class) {
            for (State.Collection c : StubServer.state().collections) {
                if (c.id.equals(collectionId)) return true;
            }
            return false;
        }
    }

    @Test
    public void collectionsComeNewestFirstPageByPageOneDeletedIsGoneAndOneOpensItsAnalysisPage() {
        logIn("13812345678", "123456");
        synchronized (StubServer.class) {
            for (int i = 0; i < 9; i++) {
                State.Collection c = new State.Collection();
                c.id = "old" + i;
                c.teacherId = "t1";
                c.questionId = "eq4";
                // Times are epoch milliseconds, a minute apart and older with each i, so old8 is
                // the oldest; with the three collections already there the list has 12 rows, 10 on
                // the first page and 2 after a pull-up.
                c.time = String.valueOf(1700000000000L - i * 60000L);
                StubServer.state().collections.add(c);
            }
        }
        MyCollectionActivity screen = open(MyCollectionActivity.class);
        ListView rows = screen.mListView.getRefreshableView();
        waitFor(() -> rows.getCount() == 10);
        View newest = row(rows, 0);
        assertEquals("床前明月光，____。", text(newest, R.id.tv_my_collection));
        assertEquals(DateUtils.formatDateMinute(1714200000000L), text(newest, R.id.tv_my_collection_time));
        assertEquals(DateUtils.formatDateMinute(1714100000000L), text(row(rows, 1), R.id.tv_my_collection_time));
        // The helper folds the blank lines between the question and its options, so the text
        // compares as single-newline lines.
        assertEquals("下列各数中，最小的数是（ ）\nA: -2\nB: 0\nC: 1\nD: 3", text(row(rows, 2), R.id.tv_my_collection));
        pullUp(screen.mListView);
        waitFor(() -> rows.getCount() == 12);
        assertEquals(DateUtils.formatDateMinute(1700000000000L - 8 * 60000L), text(row(rows, 11), R.id.tv_my_collection_time));

        longPress(rows, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.collection_delete).performClick();
        // The deleted row, col3, leaves the list at once, and the row after it becomes row 0.
        assertEquals(11, rows.getCount());
        assertEquals(DateUtils.formatDateMinute(1714100000000L), text(row(rows, 0), R.id.tv_my_collection_time));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(kept("col3"));

        // After the deletion, row 1 is collection col1 on question eq1.
        rows.performItemClick(row(rows, 1), 1, 1);
        Intent open = waitForScreen(screen, MyAnalysisDetailActivity.class);
        assertEquals("col1", open.getStringExtra("arg_analysis_id"));
        assertEquals("eq1", open.getStringExtra("arg_question_id"));
        MyAnalysisDetailActivity page = follow(open);
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        // The detail page loads its web view with a URL that carries both ids as query parameters.
        assertTrue(url.contains("quesid=eq1&analysisid=col1"));
    }
}
