/*
 * Tests the answer key of assignment a3. It shows the stored answers of the choice and gap
 * questions, saves edits and opens subjective grading. Once the subjective resource is removed,
 * grading closes at once and the key asks to finish, which sets the assignment to state 4. Runs on
 * a 360 by 640 dp screen.
 */
package com.ixleto.teacher.ui.operations_management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ixleto.teacher.AppTestBase;
import com.ixleto.teacher.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.State;
import stub.server.StubServer;

@Config(qualifiers = "w360dp-h640dp")
public class CheckObjectiveTest extends AppTestBase {

    /**
     * Opening needs a logged-in user and the assignment id extra, and the key is returned only
     * once its list has rows.
     */
    private static CheckObjectiveActivity openKey(String assignmentId) {
        logIn("13812345678", "123456");
        CheckObjectiveActivity key = open(CheckObjectiveActivity.class,
                new Intent().putExtra(CheckObjectiveActivity.ARG_ASSIGNMENT_ID, assignmentId));
        waitFor(() -> key.mListView.getChildCount() > 0);
        return key;
    }

    @Test
    public void theKeyShowsTheCurrentAnswersSavesTickedOptionsAndTypedGapsThenGradingOpens() {
        CheckObjectiveActivity key = openKey("a3");
        assertNotNull(findText(key, "选择题"));
        assertNotNull(findText(key, "第1题"));
        assertNotNull(findText(key, "填空题"));
        assertNotNull(findText(key, "第2题"));
        // The stored answer has B ticked and C not, and the gap starts empty.
        assertTrue(((CheckBox) findText(key, "B")).isChecked());
        assertFalse(((CheckBox) findText(key, "C")).isChecked());
        assertEquals("", ((EditText) key.findViewById(R.id.et_check_objective_gap)).getText().toString());

        // Unticking B and ticking C and D makes the choice answer CD, which is saved with the
        // typed gap when the title button opens grading.
        findText(key, "B").performClick();
        findText(key, "C").performClick();
        findText(key, "D").performClick();
        type(key, R.id.et_check_objective_gap, "3x+2");
        tap(key, R.id.text_right2);

        Intent grading = waitForScreen(key, CheckSubjectiveActivity.class);
        assertEquals("a3", grading.getStringExtra(CheckSubjectiveActivity.ARG_ASSIGNMENT_ID));
        State.Assignment saved = StubServer.state().assignment("a3");
        // Answers are stored per question of the first resource: the choice question first, then
        // the gap.
        assertEquals("CD", saved.resources.get(0).questions.get(0).answer);
        assertEquals("3x+2", saved.resources.get(0).questions.get(1).answer);
    }

    @Test
    public void withNothingSubjectiveToGradeTheKeyOffersToFinishAndTheHomeworkIsGraded() {
        // only the choice and gap questions are left
        StubServer.state().assignment("a3").resources.remove(1);
        // Resource 1 was removed above, so grading has nothing subjective to show.
        CheckObjectiveActivity key = openKey("a3");
        tap(key, R.id.text_right2);
        Intent gradingIntent = waitForScreen(key, CheckSubjectiveActivity.class);
        CheckSubjectiveActivity grading = follow(gradingIntent);
        // Grading finishes on its own with RESULT_OK.
        waitFor(grading::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(grading).getResultCode());

        // Handing that result back makes the key ask whether to finish grading; confirming closes
        // it with RESULT_OK and sets state 4.
        shadowOf(key).receiveResult(gradingIntent, Activity.RESULT_OK, null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("该作业没有需要批改的主观题，是否完成批改？", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(key::isFinishing);
        assertEquals("批改作业完成", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(key).getResultCode());
        assertEquals("4", StubServer.state().assignment("a3").state);
    }
}
