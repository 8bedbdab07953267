/*
 * Tests the question list for analysing assignment a4. Questions arrive ten per page in a
 * pull-to-refresh list: pulling up appends the next page, and pulling down reloads the first page.
 * Each row has two buttons; one opens the screen for writing an analysis and the other the screen
 * for viewing one, both for that row's question.
 */
package com.ixleto.teacher.ui.operations_management;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ixleto.teacher.AppTestBase;
import com.ixleto.teacher.R;
import com.ixleto.teacher.ui.querygrade.WatchAnalysisActivity;

import org.junit.Test;

public class WorkAnalysisTest extends AppTestBase {

    /**
     * Builds the row's view straight from the adapter, so rows that are not laid out on screen can
     * still be read.
     */
    static String heading(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_messgae)).getText().toString();
    }

    @Test
    public void theQuestionsComePageByPageAndEachOpensWritingOrViewingItsAnalysis() {
        // the graded assignment a4 gets 12 questions: two pages
        addQuestionsToA4(5, 12, "3");
        logIn("13812345678", "123456");
        WorkAnalysisActivity screen = open(WorkAnalysisActivity.class,
                new Intent().putExtra(WorkAnalysisActivity.ARG_ASSIGNMENT_ID, "a4"));
        ListView list = screen.mListView.getRefreshableView();
        // The first page holds ten of the twelve questions.
        waitFor(() -> screen.questions.size() == 10);
        // Each heading names the question's number and its kind; rows 0, 2 and 3 are a choice, a
        // fill-in and a written-answer question.
        assertEquals("下题图号为1的选择题", heading(list, 0));
        assertEquals("下题图号为3的填空题", heading(list, 2));
        assertEquals("下题图号为4的问答题", heading(list, 3));

        // Pulling up loads page two, which brings the list to all twelve.
        pullUp(screen.mListView);
        waitFor(() -> screen.questions.size() == 12);
        assertEquals("下题图号为12的问答题", heading(list, 11));
        // the last page is in: pulling up again asks for no further page
        pullUp(screen.mListView);
        // pageIndex stays at 2 because no third page was asked for.
        assertEquals(2, screen.pageIndex);
        pullDown(screen.mListView);
        // Pulling down reloads from the first page, so the list drops back to ten.
        waitFor(() -> screen.questions.size() == 10);
        // Pending main-thread work is run so that the rows are laid out before they are clicked.
        shadowOf(screen.getMainLooper()).idle();

        // The reform button on row 0 opens the writing screen for a4q1, and the check button on
        // row 1 opens the viewing screen for a4q2.
        list.getChildAt(0).findViewById(R.id.linearLayout_reform).performClick();
        assertEquals("a4q1", waitForScreen(screen, IParseActivity.class).getStringExtra(IParseActivity.ARG_QUESTION_ID));
        list.getChildAt(1).findViewById(R.id.linearLayout_check).performClick();
        assertEquals("a4q2", waitForScreen(screen, WatchAnalysisActivity.class)
                .getStringExtra(WatchAnalysisActivity.ARG_QUESTION_ID));
    }
}
