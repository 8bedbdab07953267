/*
 * Checks that the exam-analysis screen loads a course's questions from the stub server in pages of
 * ten, adds the next page on a pull-up, and asks for no page after the last.
 */
package com.ixleto.teacher.ui.operations_management;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.ixleto.teacher.AppTestBase;

import org.junit.Test;

import stub.server.State;
import stub.server.StubServer;

public class ExamAnalysisTest extends AppTestBase {

    @Test
    public void aCoursesQuestionsComePageByPageUpToTheLast() {
        // the course ec1 of e1 gets ten more questions: twelve, two pages
        State.Course course = StubServer.state().exams.get(0).courses.get(0);
        // Numbers 3 to 12 follow the course's first two questions: 12 questions in all, so the
        // first page shows 10 rows and the second adds 2.
        for (int no = 3; no <= 12; no++) {
            State.ExamQuestion question = new State.ExamQuestion();
            question.id = "eqx" + no;
            question.type = "2";
            question.no = String.valueOf(no);
            question.trunkName = "第" + no + "题";
            course.questions.add(question);
        }
        logIn("13812345678", "123456");
        ExamAnalysisActivity screen = open(ExamAnalysisActivity.class, new Intent()
                .putExtra(ExamAnalysisActivity.EXAM_ID_KEY, "e1").putExtra(ExamAnalysisActivity.COURSE_ID_KEY, "ec1"));
        ListView list = screen.mListView.getRefreshableView();
        waitFor(() -> rows(list) == 10);
        pullUp(screen.mListView);
        waitFor(() -> rows(list) == 12);
        // the last page is in: pulling up again asks for no further page
        pullUp(screen.mListView);
        // pageNumber stays at 2 after the extra pull-up.
        assertEquals(2, screen.pageNumber);
    }
}
