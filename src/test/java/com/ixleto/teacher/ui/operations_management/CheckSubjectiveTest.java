/*
 * Drives the subjective-grading screen under Robolectric against the stub server. The tests check
 * that the marks chosen for each question are saved when moving to another student, shown again on
 * coming back, and sent when grading finishes. The screen is reached either from the main screen
 * through CheckObjectiveActivity, or by opening it directly with assignment "a3". Results are read
 * both from the views and from StubServer state. The private helpers wait for a student's name,
 * open the marking panel, find a question's mark button and read a stored result, and the tests
 * call them in that order.
 */
package com.ixleto.teacher.ui.operations_management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixleto.teacher.AppTestBase;
import com.ixleto.teacher.R;
import com.ixleto.teacher.ui.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.State;
import stub.server.StubServer;

/**
 * Fixes the device at 360dp by 640dp, so the list views lay out the same rows as children on each
 * run; the helpers reach those rows with getChildAt.
 */
@Config(qualifiers = "w360dp-h640dp")
public class CheckSubjectiveTest extends AppTestBase {

    /**
     * Student data arrives asynchronously, so every navigation is followed by this poll until the
     * first name view shows exactly this name, before anything on the page is read.
     */
    private static void waitForStudent(CheckSubjectiveActivity grading, String name) {
        waitFor(() -> name.equals(grading.mStudentName1.getText().toString()));
    }

    /** Taps the topic cell, which opens the marking panel of the page. */
    private static void openMarks(CheckSubjectiveActivity grading) {
        // Clicks the row at position 0, then runs the main looper so the panel's rows exist before
        // mark() reads them.
        grading.mHorizontalListView.performItemClick(grading.mHorizontalListView.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * question is the row index in the marking list (0 is the first marked question on the page,
     * not its number), and button is R.id.rb_right or R.id.rb_wrong; openMarks must run first or
     * the row is absent.
     */
    private static RadioButton mark(CheckSubjectiveActivity grading, int question, int button) {
        return (RadioButton) grading.mCheckObjectiveLV.getChildAt(question).findViewById(button);
    }

    /** The homework list's row of this name. */
    private static View row(View list, String name) {
        // findText gives the text view, and two getParent hops climb to the row, so this relies on
        // the row layout keeping the title exactly two levels deep.
        return (View) findText(list, name).getParent().getParent();
    }

    /**
     * Reads the result the stub server holds for a student id and question id; in these tests a
     * question marked rb_right is stored as "1" and one marked rb_wrong as "2".
     */
    private static String saved(String student, String question) {
        return StubServer.state().answer(student, question).result;
    }

    @Test
    public void eachStudentIsMarkedMovingSavesAndFinishingShowsTheHomeworkGraded() {
        // The seed teacher's login; follow starts the activity from the intent that logIn returns.
        MainActivity main = follow(logIn("13812345678", "123456"));
        tap(main, R.id.id_indicator_message);
        waitFor(() -> findText(main, "改作业") != null);
        findText(main, "改作业").performClick();
        // The started intents are kept so that each result can be handed back by hand near the end
        // of the test.
        Intent keyIntent = waitForScreen(main, CheckObjectiveActivity.class);
        CheckObjectiveActivity key = follow(keyIntent);
        waitFor(() -> key.mListView.getChildCount() > 0);
        tap(key, R.id.text_right2);
        Intent gradingIntent = waitForScreen(key, CheckSubjectiveActivity.class);
        CheckSubjectiveActivity grading = follow(gradingIntent);

        // the first student not yet graded, with their answers
        waitForStudent(grading, "刘洋");
        // The counter shows one of three already graded when the first ungraded student appears.
        assertEquals("已批改1/3(人)", grading.tv_student_order.getText().toString());
        assertNotNull(findText(grading, "2a+b"));
        assertNotNull(findText(grading, "x=1"));
        openMarks(grading);
        // the marking panel numbers each question by its own number, as the answer list does
        assertNotNull(findText(grading.mCheckObjectiveLV.getChildAt(0), "第3题"));
        assertNotNull(findText(grading.mCheckObjectiveLV.getChildAt(1), "第4题"));
        mark(grading, 0, R.id.rb_right).performClick();
        mark(grading, 1, R.id.rb_wrong).performClick();
        // The right arrow moves to the next student and saves the marks just left: right and wrong
        // on a3q3 and a3q4 come back as "1" and "2" for st2.
        tap(grading, R.id.iv_up_arrow_right);
        waitForStudent(grading, "周杰");
        assertEquals("1", saved("st2", "a3q3"));
        assertEquals("2", saved("st2", "a3q4"));
        // 周杰 is the last of the three, so there is no next student and only a toast follows.
        tap(grading, R.id.iv_down_arrow_right);
        assertEquals("没有下一个学生", ShadowToast.getTextOfLatestToast());

        mark(grading, 0, R.id.rb_wrong).performClick();
        // text_right1 saves the current student without moving; the changed mark on a3q3 is stored
        // as "2" for st3.
        tap(grading, R.id.text_right1);
        waitFor(() -> "暂存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", saved("st3", "a3q3"));
        tap(grading, R.id.iv_up_arrow_left);
        waitForStudent(grading, "刘洋");
        // Coming back to 刘洋 restores the marks saved for that student, not blank buttons.
        assertTrue(mark(grading, 0, R.id.rb_right).isChecked());
        assertTrue(mark(grading, 1, R.id.rb_wrong).isChecked());
        tap(grading, R.id.iv_up_arrow_right);
        waitForStudent(grading, "周杰");
        assertTrue(mark(grading, 0, R.id.rb_wrong).isChecked());
        mark(grading, 1, R.id.rb_right).performClick();
        // text_right2 finishes grading: the screen closes, st3's last mark is sent, and the
        // assignment's state goes from "3" (as the third test leaves it) to "4".
        tap(grading, R.id.text_right2);
        waitFor(grading::isFinishing);
        assertEquals("批改作业完成", ShadowToast.getTextOfLatestToast());
        assertEquals("1", saved("st3", "a3q4"));
        assertEquals("4", StubServer.state().assignment("a3").state);

        // Robolectric doesn't route activity results on its own. The grading result is handed to
        // the key screen, which then finishes, and the key screen's result is handed to the main
        // screen, whose list is then refreshed.
        shadowOf(key).receiveResult(gradingIntent, shadowOf(grading).getResultCode(), null);
        assertTrue(key.isFinishing());
        shadowOf(main).receiveResult(keyIntent, shadowOf(key).getResultCode(), null);
        View list = main.findViewById(R.id.lv_work_book);
        waitFor(() -> "已批改".equals(((TextView) row(list, "整式的加减").findViewById(R.id.tv_state)).getText().toString()));

        // the marks saved move the statistics: 周杰 now has questions 1 and 4 of 4 right
        row(list, "整式的加减").findViewById(R.id.tv_operation_statistics).performClick();
        OperationsAccountActivity statistics = follow(waitForScreen(main, OperationsAccountActivity.class));
        waitFor(() -> findText(statistics, "周杰") != null);
        // The name's direct parent is the student's row in the statistics list.
        View student = (View) findText(statistics, "周杰").getParent();
        assertEquals("50%", ((TextView) student.findViewById(R.id.tv_student_rate)).getText().toString());
    }

    @Test
    public void leavingAsksWhetherToSaveAndTheFirstStudentHasNoPrevious() {
        // The screen is opened directly below, so the login intent isn't followed.
        logIn("13812345678", "123456");
        Intent intent = new Intent().putExtra(CheckSubjectiveActivity.ARG_ASSIGNMENT_ID, "a3");
        CheckSubjectiveActivity grading = open(CheckSubjectiveActivity.class, intent);
        waitForStudent(grading, "刘洋");
        // The left arrow from 刘洋 goes back to 陈晨, an earlier student whose first question was
        // already marked right.
        tap(grading, R.id.iv_up_arrow_left);
        waitForStudent(grading, "陈晨");
        openMarks(grading);
        assertTrue(mark(grading, 0, R.id.rb_right).isChecked());
        tap(grading, R.id.iv_up_arrow_left);
        assertEquals("没有上一个学生", ShadowToast.getTextOfLatestToast());

        mark(grading, 0, R.id.rb_wrong).performClick();
        // A back press after changing a mark asks through a dialog instead of closing.
        grading.onBackPressed();
        assertFalse(grading.isFinishing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否需要暂存？", shadowOf(dialog).getTitle().toString());
        // The negative button closes without saving: st1's result stays "1", so the rb_wrong tap
        // is not sent.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(grading::isFinishing);
        assertEquals("1", saved("st1", "a3q3"));

        // Reopening with the same intent starts again at 刘洋, the first student not yet graded.
        CheckSubjectiveActivity again = open(CheckSubjectiveActivity.class, intent);
        waitForStudent(again, "刘洋");
        openMarks(again);
        mark(again, 0, R.id.rb_right).performClick();
        // The title bar's ll_left asks the same question; the positive button saves, so st2's
        // rb_right tap is stored as "1" before the screen closes.
        tap(again, R.id.ll_left);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(again::isFinishing);
        assertEquals("暂存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", saved("st2", "a3q3"));
    }

    @Test
    public void savingFinishingAndLeavingBeforeTheStudentHasComeSendNothing() {
        logIn("13812345678", "123456");
        // All the actions run while this test holds the StubServer class monitor. Save and finish
        // leave the screen open, and the positive button of the back dialog only closes it.
        synchronized (StubServer.class) {
            CheckSubjectiveActivity grading = open(CheckSubjectiveActivity.class,
                    new Intent().putExtra(CheckSubjectiveActivity.ARG_ASSIGNMENT_ID, "a3"));
            tap(grading, R.id.text_right1);
            tap(grading, R.id.text_right2);
            assertFalse(grading.isFinishing());
            grading.onBackPressed();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs the pending main-looper work so the finish requested by the dialog takes
            // effect.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(grading.isFinishing());
        }
        // The assignment's state is unchanged, so finishing sent nothing.
        assertEquals("3", StubServer.state().assignment("a3").state);
    }

    @Test
    public void theLeftArrowPagesBackThroughAStudentsPagesBeforeThePreviousStudent() {
        // two more pages, each with a written question: each student has three pages to mark
        for (int no = 5; no <= 6; no++) {
            State.Question question = new State.Question();
            question.id = "a3q" + no;
            question.no = String.valueOf(no);
            question.type = "3";
            State.Resource page = new State.Resource();
            page.id = "r3" + no;
            page.url = "seed/a3-2.jpg";
            page.questions.add(question);
            StubServer.state().assignment("a3").resources.add(page);
        }
        logIn("13812345678", "123456");
        CheckSubjectiveActivity grading = open(CheckSubjectiveActivity.class,
                new Intent().putExtra(CheckSubjectiveActivity.ARG_ASSIGNMENT_ID, "a3"));
        // Any student will do here; the test only needs the name shown first.
        waitFor(() -> grading.mStudentName1.getText().length() > 0);
        String student = grading.mStudentName1.getText().toString();
        // Two right taps stay with the same student, moving from page 1 to page 3 of 3 rather than
        // to another student.
        tap(grading, R.id.iv_up_arrow_right);
        tap(grading, R.id.iv_up_arrow_right);
        assertEquals("3/3", grading.mImageNumOrder.getText().toString());
        tap(grading, R.id.iv_up_arrow_left);
        assertEquals("2/3", grading.mImageNumOrder.getText().toString());
        // Back on page 1, one more left tap would go to the previous student; idling lets any
        // pending load run before the name is checked unchanged.
        tap(grading, R.id.iv_up_arrow_left);
        assertEquals("1/3", grading.mImageNumOrder.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(student, grading.mStudentName1.getText().toString());
    }
}
