/*
 * Tests the past-paper list. It loads 20 papers a page, shows 没有更多数据 when none remain, and each
 * paper's course grid opens an exam analysis screen with its questions. The second test makes a
 * later page fail by calling the response handler's onFailure directly. It then retries with the
 * error button and loads more, checking that no paper is listed twice.
 */
package com.ixleto.teacher.ui.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.ixleto.teacher.AppTestBase;
import com.ixleto.teacher.R;
import com.ixleto.teacher.entity.TrueQueryResponse;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.ixleto.teacher.ui.operations_management.ExamAnalysisActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.SocketTimeoutException;

import stub.server.State;
import stub.server.StubServer;

public class TrueQueryTest extends AppTestBase {

    /** 23 more past papers, 25 in all with the seed's. */
    static void addPapers() {
        // Ids x0 to x22 and names 单元测验0 to 单元测验22 keep each added paper distinct from the two
        // seeded ones.
        for (int i = 0; i < 23; i++) {
            State.Exam exam = new State.Exam();
            exam.id = "x" + i;
            exam.name = "单元测验" + i;
            exam.time = "2020-01-" + (10 + i);
            StubServer.state().exams.add(exam);
        }
    }

    @Test
    public void pastPapersComePageByPageAndACourseListsItsQuestions() {
        addPapers();
        logIn("13812345678", "123456");
        TrueQueryActivity papers = open(TrueQueryActivity.class);
        ListView list = papers.mListView.getRefreshableView();
        waitFor(() -> papers.exams.size() == 20);
        // With 25 papers and pages of 20, the first pull-up appends the last 5 and the second
        // finds none.
        new TrueQueryLoadMoreListener(papers).onPullUpToRefresh(papers.mListView);
        waitFor(() -> papers.exams.size() == 25);
        new TrueQueryLoadMoreListener(papers).onPullUpToRefresh(papers.mListView);
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
        assertEquals(25, papers.exams.size());

        // Row 0 is paper e1. Its grid has one cell per course, and clicking cell 0 passes e1 and
        // course ec1 on.
        GridView courses = (GridView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.mgv_true_query);
        assertEquals(2, courses.getAdapter().getCount());
        courses.performItemClick(null, 0, 0);
        Intent course = waitForScreen(papers, ExamAnalysisActivity.class);
        assertEquals("e1", course.getStringExtra("exam_id"));
        assertEquals("ec1", course.getStringExtra("course_id"));
        ExamAnalysisActivity questions = follow(course);
        ListView questionList = ((PullToRefreshListView) questions.findViewById(R.id.lv_work_analysis)).getRefreshableView();
        waitFor(() -> rows(questionList) == 2);
    }

    @Test
    public void retryAfterALaterPageFailedShowsEachPaperOnce() {
        addPapers();
        logIn("13812345678", "123456");
        TrueQueryActivity papers = open(TrueQueryActivity.class);
        waitFor(() -> papers.exams.size() == 20);
        // the next page's request fails, as when the network drops: the error view shows
        new TrueQueryHandler(papers, TrueQueryResponse.class, papers)
                .onFailure(0, null, null, new SocketTimeoutException());
        tap(papers, R.id.buttonError);
        // firstLoad turning false and the error button leaving the layout show the retry has
        // finished. The list must still hold only the first 20.
        waitFor(() -> !papers.firstLoad && papers.findViewById(R.id.buttonError) == null);
        assertEquals(20, papers.exams.size());
        new TrueQueryLoadMoreListener(papers).onPullUpToRefresh(papers.mListView);
        waitFor(() -> papers.exams.size() == 25);
        // The count of distinct names equals the size only if the retry did not append the first
        // page again.
        assertEquals(25, papers.exams.stream().map(e -> e.getExam_name()).distinct().count());
    }
}
