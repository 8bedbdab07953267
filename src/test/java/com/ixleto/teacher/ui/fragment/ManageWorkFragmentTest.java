/*
 * Exercises the homework tab, page 1 of the main pager. Its list fills 20 assignments at a time,
 * and a subject drop-down reloads it for one subject. Each assignment state has its own label and
 * button targets. openHomeworkTab logs in, taps the message indicator and looks the fragment up by
 * its pager tag. The tests then read the fragment's assignments, subjectNames and courseId fields
 * directly and call its listeners by hand.
 */
package com.ixleto.teacher.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixleto.teacher.AppTestBase;
import com.ixleto.teacher.R;
import com.ixleto.teacher.entity.Assignment;
import com.ixleto.teacher.ui.MainActivity;
import com.ixleto.teacher.ui.operations_management.AddWorkBookFirstActivity;
import com.ixleto.teacher.ui.operations_management.AddWorkBookSecondActivity;
import com.ixleto.teacher.ui.operations_management.CheckObjectiveActivity;
import com.ixleto.teacher.ui.operations_management.OperationsAccountActivity;
import com.ixleto.teacher.ui.operations_management.WorkAnalysisActivity;

import org.junit.Test;

import stub.server.State;
import stub.server.StubServer;

public class ManageWorkFragmentTest extends AppTestBase {

    /**
     * Set by openHomeworkTab; row and the tests read the fragment through these fields, so that
     * method must run first.
     */
    private MainActivity main;
    private ManageWorkFragment fragment;

    private void openHomeworkTab() {
        main = follow(logIn("13812345678", "123456"));
        tap(main, R.id.id_indicator_message);
        // The tag has the android:switcher:<pager id>:<position> form that a FragmentPagerAdapter
        // gives its pages, so position 1 is the homework page.
        fragment = (ManageWorkFragment) main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.id_viewpager + ":1");
    }

    /** The row of the named assignment, as the list draws it. */
    private View row(String name) {
        // Finds the name's index in the fragment's assignments and builds the adapter's view at
        // that same index, so it relies on the list drawing assignments in that order. An unknown
        // name fails the test with the name as its message.
        ListView list = fragment.mListView.getRefreshableView();
        for (int i = 0; i < fragment.assignments.size(); i++) {
            if (name.equals(fragment.assignments.get(i).getName())) {
                return list.getAdapter().getView(i, null, list);
            }
        }
        throw new AssertionError(name);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theSubjectFilterAndTheAssignmentsComePageByPage() {
        // Adds 25 published physics assignments of t1 in class c1. With the five seeded ones that
        // makes 30: a first page of 20 and a second page of 10.
        for (int i = 0; i < 25; i++) {
            State.Assignment extra = new State.Assignment();
            extra.id = "x" + i;
            extra.teacherId = "t1";
            extra.name = "物理练习" + i;
            extra.subjectId = "s4";
            extra.state = "2";
            extra.created = "2024-01-01 08:00";
            extra.startTime = "2024-01-01 08:00";
            extra.classIds.add("c1");
            StubServer.state().assignments.add(extra);
        }
        openHomeworkTab();
        waitFor(() -> fragment.assignments.size() == 20 && fragment.subjectNames.size() == 3);
        assertEquals("全部学科", fragment.subjectNames.get(0));
        // Calling the pull-up listener directly asks for the next page without a drag gesture.
        new ManageWorkRefreshListener(fragment).onPullUpToRefresh(fragment.mListView);
        waitFor(() -> fragment.assignments.size() == 30);

        int physics = fragment.subjectNames.indexOf("物理");
        // Picking 物理 by its index reloads from the first page with courseId s4, so the list drops
        // back to 20 rows, all physics.
        new ManageWorkSubjectSelectListener(fragment).onItemSelected(null, null, physics, physics);
        waitFor(() -> fragment.assignments.size() == 20 && "s4".equals(fragment.courseId));
        for (Assignment a : fragment.assignments) {
            assertEquals("物理", a.getCourse_name());
        }
    }

    @Test
    public void eachStateHasItsLabelAndItsButtonLeadsOn() {
        openHomeworkTab();
        waitFor(() -> fragment.assignments.size() == 5);
        assertEquals("未发布", text(row("一元一次方程练习"), R.id.tv_state));
        assertEquals("新建作业", text(row("力学预习"), R.id.tv_state));
        assertEquals("已批改", text(row("正数和负数"), R.id.tv_state));

        View running = row("有理数加减法");
        assertEquals("收作业", text(running, R.id.tv_operation1));
        // 收作业 sets the assignment's state on the stub server to 3, and the row is redrawn as 已收缴.
        // Both are awaited because the change goes through the server.
        running.findViewById(R.id.tv_operation1).performClick();
        waitFor(() -> "3".equals(StubServer.state().assignment("a2").state)
                && "已收缴".equals(text(row("有理数加减法"), R.id.tv_state)));

        row("整式的加减").findViewById(R.id.tv_operation1).performClick();
        // The same first button opens a different screen depending on the state, and each screen
        // gets the assignment id.
        assertEquals("a3", waitForScreen(main, CheckObjectiveActivity.class).getStringExtra("arg_assignment_id"));
        View graded = row("正数和负数");
        graded.findViewById(R.id.tv_operation2).performClick();
        assertEquals("a4", waitForScreen(main, WorkAnalysisActivity.class).getStringExtra("arg_assignment_id"));
        graded.findViewById(R.id.tv_operation_statistics).performClick();
        assertEquals("a4", waitForScreen(main, OperationsAccountActivity.class).getStringExtra("arg_assignment_id"));
        row("一元一次方程练习").findViewById(R.id.tv_operation1).performClick();
        Intent unpublished = waitForScreen(main, AddWorkBookSecondActivity.class);
        assertEquals("一元一次方程练习", unpublished.getStringExtra("arg_name"));
        assertEquals("数学", unpublished.getStringExtra("arg_subject"));
        tap(main, R.id.iv_add);
        waitForScreen(main, AddWorkBookFirstActivity.class);
    }
}
