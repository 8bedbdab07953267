/*
 * Drives the statistics screen of one assignment through its three tabs: score rates per question,
 * answer distribution per option and rates per student. Each test logs in, opens
 * OperationsAccountActivity with an assignment id and reaches each tab through the pager's child
 * views. The helpers work on real layout. They scroll and idle the main looper to make rows exist,
 * pick drop-down items from the latest popup window and page by sending drag gestures to the
 * pull-to-refresh list. The tests seed extra questions, students or an assignment on the stub
 * server before opening the screen.
 */
package com.ixleto.teacher.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixleto.teacher.AppTestBase;
import com.ixleto.teacher.R;
import com.ixleto.teacher.ui.operations_management.OperationsAccountActivity;
import com.zenmevan.activity.ImagePreviewActivity;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.server.State;
import stub.server.StubServer;

import java.time.Duration;

/**
 * A fixed 360 by 640 dp screen keeps the view sizes that pull takes its start point from, and the
 * number of rows laid out, the same on each run.
 */
@Config(qualifiers = "w360dp-h640dp")
public class StatisticsTest extends AppTestBase {

    /**
     * Logs in, then starts the screen with the id under ARG_ASSIGNMENT_ID and returns the activity
     * that open gives back.
     */
    private static OperationsAccountActivity openStatistics(String assignmentId) {
        logIn("13812345678", "123456");
        return open(OperationsAccountActivity.class,
                new Intent().putExtra(OperationsAccountActivity.ARG_ASSIGNMENT_ID, assignmentId));
    }

    /** The tab's page: score rate 0, answer distribution 1, students 2. */
    private static View page(OperationsAccountActivity statistics, int tab) {
        // The pager's child index is taken as the tab index, so this works only while the pages
        // sit in tab order.
        return ((ViewGroup) statistics.findViewById(R.id.pager_home)).getChildAt(tab);
    }

    private static ListView list(View page) {
        return ((PullToRefreshListView) page.findViewById(R.id.lv_statistical_chart)).getRefreshableView();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The row at this position, the list scrolled to it. */
    private static View row(View page, int position) {
        // A ListView has children only for visible rows, so the list is scrolled to the position
        // and the looper run for 100 ms to lay it out. The child index is the position minus the
        // first visible one; for example, position 14 with row 7 first visible is child 7.
        list(page).setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list(page).getChildAt(position - list(page).getFirstVisiblePosition());
    }

    /** Opens a drop-down and picks an item of it. */
    private static void choose(View page, int spinner, int position) {
        // Clicking the spinner shows its items in a popup window whose content is a ListView. That
        // list's item is clicked by position, and the looper is idled after it so the selection is
        // handled before returning.
        page.findViewById(spinner).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        items.performItemClick(items.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the list down from its top, or up from its end, far enough to refresh or load more. */
    private static void pull(View page, boolean up) {
        PullToRefreshListView view = (PullToRefreshListView) page.findViewById(R.id.lv_statistical_chart);
        // An upward drag starts with the last row in view and a downward one with the first, and
        // the looper is idled so the scroll is laid out before the touches.
        view.getRefreshableView().setSelection(up ? view.getRefreshableView().getCount() - 1 : 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long time = SystemClock.uptimeMillis();
        // Ten moves of 30 px from the centre make a 300 px drag, negative when dragging up. Moves
        // are 10 ms apart and the up event comes at 120 ms, all sharing one down time.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f, step = up ? -30 : 30;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10 * i, MotionEvent.ACTION_MOVE, x, y + step * i, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, x, y + step * 10, 0));
    }

    @Test
    public void eachTabShowsItsStatisticsForTheChosenClass() {
        OperationsAccountActivity statistics = openStatistics("a4");
        View scores = page(statistics, 0);
        waitFor(() -> list(scores).getChildCount() > 0);
        assertEquals("初一(1)班", text(scores, R.id.choose_class));
        assertEquals("第1题", text(list(scores).getChildAt(0), R.id.tv_question_num));
        assertEquals("66%", text(list(scores).getChildAt(0), R.id.tv_rate));
        list(scores).getChildAt(0).findViewById(R.id.iv_question).performClick();
        Intent preview = waitForScreen(statistics, ImagePreviewActivity.class);
        assertEquals("seed/a4-1.jpg", preview.getStringExtra("image_path"));
        follow(preview);
        choose(scores, R.id.choose_class, 1);
        assertEquals("初一(2)班", text(scores, R.id.choose_class));
        waitFor(() -> list(scores).getChildCount() > 0 && "50%".equals(text(list(scores).getChildAt(0), R.id.tv_rate)));

        findText(statistics, "答案分布统计").performClick();
        View answers = page(statistics, 1);
        waitFor(() -> list(answers).getChildCount() > 0);
        View first = list(answers).getChildAt(0);
        assertEquals("第1题", text(first, R.id.tv_question_num));
        // Each option is found by its letter text, and its rate is read from the letter's parent
        // view, the option's own line.
        assertEquals("66%", text((View) findText(first, "A").getParent(), R.id.tv_rate));
        assertEquals("33%", text((View) findText(first, "B").getParent(), R.id.tv_rate));
        // The fourth question shows right and wrong rates instead of options. Scrolling to it is
        // needed before its row can be found by text.
        list(answers).setSelection(3);
        waitFor(() -> findText(answers, "第4题") != null);
        View written = (View) findText(answers, "第4题").getParent();
        assertEquals("66%", text(written, R.id.tv_right_rate1));
        assertEquals("33%", text(written, R.id.tv_wrong_rate2));

        findText(statistics, "学生个体统计").performClick();
        View students = page(statistics, 2);
        waitFor(() -> list(students).getChildCount() == 3);
        assertEquals("陈晨", text(list(students).getChildAt(0), R.id.tv_name));
        assertEquals("100%", text(list(students).getChildAt(0), R.id.tv_student_rate));
        assertEquals("刘洋", text(list(students).getChildAt(2), R.id.tv_name));
        assertEquals("25%", text(list(students).getChildAt(2), R.id.tv_student_rate));
        choose(students, R.id.choose_class, 1);
        waitFor(() -> list(students).getChildCount() == 3 && "吴昊".equals(text(list(students).getChildAt(0), R.id.tv_name)));
        assertEquals("75%", text(list(students).getChildAt(0), R.id.tv_student_rate));
        assertEquals("孙悦", text(list(students).getChildAt(2), R.id.tv_name));
    }

    @Test
    public void scoreRatesComeSortedAsChosenPageByPage() {
        // eleven more gap questions, nobody answered them: 15 questions, 10 a page
        addQuestionsToA4(5, 15, "2");
        OperationsAccountActivity statistics = openStatistics("a4");
        View scores = page(statistics, 0);
        waitFor(() -> list(scores).getCount() == 10);
        assertEquals("66%", text(list(scores).getChildAt(0), R.id.tv_rate));
        pull(scores, true);
        waitFor(() -> list(scores).getCount() == 15);
        pull(scores, true);
        // all shown: the pull loads nothing
        assertNull(findText(scores, "正在加载…"));
        // A full second of idling leaves time for any late reply; the count still being 15 shows
        // nothing was appended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(15, list(scores).getCount());

        // Item 1 of the order drop-down, ascending score rate, reloads from the first page of 10.
        // An unanswered question, 第5题 at 0%, comes first, and after loading more the last of 15
        // rows is 第4题.
        choose(scores, R.id.choose_arrange, 1);
        assertEquals("按得分率升序排序", text(scores, R.id.choose_arrange));
        waitFor(() -> list(scores).getCount() == 10);
        assertEquals("第5题", text(row(scores, 0), R.id.tv_question_num));
        assertEquals("0%", text(row(scores, 0), R.id.tv_rate));
        pull(scores, true);
        waitFor(() -> list(scores).getCount() == 15);
        assertEquals("第4题", text(row(scores, 14), R.id.tv_question_num));
        // A pull down from the top refreshes, which brings the list back to its first 10 rows.
        pull(scores, false);
        waitFor(() -> list(scores).getCount() == 10);
    }

    @Test
    public void studentRatesComeSortedAsChosenPageByPage() {
        // twelve more students in 初一(1)班 who handed nothing in: 15 students, 10 a page
        for (int i = 0; i < 12; i++) {
            State.Student student = new State.Student();
            student.id = "x" + i;
            student.name = "新生" + i;
            student.classId = "c1";
            StubServer.state().students.add(student);
        }
        OperationsAccountActivity statistics = openStatistics("a4");
        findText(statistics, "学生个体统计").performClick();
        View students = page(statistics, 2);
        waitFor(() -> list(students).getCount() == 10);
        pull(students, true);
        waitFor(() -> list(students).getCount() == 15);

        choose(students, R.id.choose_arrange, 1);
        // On the students tab the chosen order is checked through the toast text.
        assertEquals("按得分率升序排序", ShadowToast.getTextOfLatestToast());
        waitFor(() -> list(students).getCount() == 10);
        // In ascending order a student with nothing handed in comes first at 0%, and 陈晨 is last at
        // row 14 of 15.
        assertEquals("0%", text(row(students, 0), R.id.tv_student_rate));
        pull(students, true);
        waitFor(() -> list(students).getCount() == 15);
        assertEquals("陈晨", text(row(students, 14), R.id.tv_name));
    }

    @Test
    public void anAssignmentWithoutClassesSaysSoOnEachTab() {
        State.Assignment lone = new State.Assignment();
        lone.id = "x1";
        lone.teacherId = "t1";
        lone.name = "没有班级的作业";
        lone.subjectId = "s1";
        // classIds is left empty, which is the case every tab has to report.
        lone.state = "4";
        lone.created = "2024-01-01 08:00";
        StubServer.state().assignments.add(lone);
        logIn("13812345678", "123456");
        // Toasts are counted from this point, so any shown during login don't count toward the
        // three.
        int before = ShadowToast.shownToastCount();
        OperationsAccountActivity statistics = open(OperationsAccountActivity.class,
                new Intent().putExtra(OperationsAccountActivity.ARG_ASSIGNMENT_ID, "x1"));
        // each tab says so once: score rates and students "没有班级信息", answers "没有班级数据"
        waitFor(() -> ShadowToast.shownToastCount() - before == 3
                && ShadowToast.showedToast("没有班级信息") && ShadowToast.showedToast("没有班级数据"));
        // The students tab ends with an empty list for this assignment.
        assertEquals(0, list(page(statistics, 2)).getCount());
    }
}
