/*
 * Checks the teacher's own analyses list against StubServer: paging by pull-up, a pull-down that
 * starts the paging over, deleting an item from a long-press dialog, and opening an item's detail
 * page with its analysis and question ids. Extra analyses are written straight into the server
 * state before the screen opens.
 */
package com.ixleto.teacher.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixleto.teacher.AppTestBase;
import com.ixleto.teacher.R;
import com.ixleto.teacher.ui.querygrade.MyAnalysisDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.State;
import stub.server.StubServer;

public class MyAnalysisTest extends AppTestBase {

    static String text(View view, int id) {
        // The text is trimmed so that padding around it does not affect the comparisons.
        return ((TextView) view.findViewById(id)).getText().toString().trim();
    }

    /**
     * True while the server still lists an analysis with this id; scanned under the StubServer
     * class lock.
     */
    static boolean kept(String analysisId) {
        synchronized (StubServer.class) {
            for (State.Analysis a : StubServer.state().analyses) {
                if (a.id.equals(analysisId)) return true;
            }
            return false;
        }
    }

    /**
     * Adds count analyses by t1 on question eq4 with resource type 4. The day digit is 9 - i, so
     * old0 is the newest one added and the last one added is the oldest; this pattern holds for a
     * count of up to 9.
     */
    static void addAnalyses(int count) {
        synchronized (StubServer.class) {
            for (int i = 0; i < count; i++) {
                State.Analysis a = new State.Analysis();
                a.id = "old" + i;
                a.teacherId = "t1";
                a.questionId = "eq4";
                a.time = "2024-03-0" + (9 - i) + " 08:00";
                a.resourceType = "4";
                StubServer.state().analyses.add(a);
            }
        }
    }

    @Test
    public void myAnalysesComePageByPageOneDeletedIsGoneAndOneOpensItsPage() {
        logIn("13812345678", "123456");
        // With the two analyses already there, nine more make 11, which come as 10 on the first
        // page and 1 after a pull-up.
        addAnalyses(9);
        MyAnalysisActivity screen = open(MyAnalysisActivity.class);
        ListView rows = screen.mListView.getRefreshableView();
        waitFor(() -> rows.getCount() == 10);
        View video = row(rows, 0);
        assertEquals("2024-04-28 19:30", text(video, R.id.tv_my_analysis_time));
        assertEquals(R.mipmap.ic_video, shadowOf(((ImageView) video.findViewById(R.id.iv_icon)).getDrawable()).getCreatedFromResId());
        assertEquals("下列各数中，最小的数是（ ）", text(row(rows, 1), R.id.tv_my_analysis));
        pullUp(screen.mListView);
        waitFor(() -> rows.getCount() == 11);
        assertEquals("2024-03-01 08:00", text(row(rows, 10), R.id.tv_my_analysis_time));

        longPress(rows, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.collection_delete).performClick();
        // The row leaves the list at once, before the server confirms, and old0 moves up to index
        // 1.
        assertEquals(10, rows.getCount());
        assertEquals("2024-03-09 08:00", text(row(rows, 1), R.id.tv_my_analysis_time));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(kept("an1"));

        // Row 0 is analysis an2; clicking it passes both its ids to the detail screen as intent
        // extras.
        rows.performItemClick(row(rows, 0), 0, 0);
        Intent open = waitForScreen(screen, MyAnalysisDetailActivity.class);
        assertEquals("an2", open.getStringExtra("arg_analysis_id"));
        assertEquals("a4q4", open.getStringExtra("arg_question_id"));
    }

    @Test
    public void afterAPullDownThePagesAreCountedFromTheFirstAgain() {
        logIn("13812345678", "123456");
        addAnalyses(9);
        MyAnalysisActivity screen = open(MyAnalysisActivity.class);
        ListView rows = screen.mListView.getRefreshableView();
        waitFor(() -> rows.getCount() == 10);
        pullUp(screen.mListView);
        waitFor(() -> rows.getCount() == 11);
        // A pull-down reloads page one and leaves 10 rows; the next pull-up must fetch page two
        // again, which the oldest row at index 10 confirms.
        pullDown(screen.mListView);
        waitFor(() -> rows.getCount() == 10);
        pullUp(screen.mListView);
        waitFor(() -> rows.getCount() == 11);
        assertEquals("2024-03-01 08:00", text(row(rows, 10), R.id.tv_my_analysis_time));
    }
}
