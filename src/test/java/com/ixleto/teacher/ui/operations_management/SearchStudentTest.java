/*
 * Tests the student search that opens from the grading screen for assignment a3. Names are
 * searched only among students in the classes the assignment was set to, and a search with no
 * match empties the earlier results. The picked student goes back as an activity result, and the
 * grading screen then shows that student.
 */
package com.ixleto.teacher.ui.operations_management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.ixleto.teacher.AppTestBase;
import com.ixleto.teacher.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The tests run on a fixed 360×640 dp screen.
 */
@Config(qualifiers = "w360dp-h640dp")
public class SearchStudentTest extends AppTestBase {

    @Test
    public void theAssignmentsStudentsAreFoundByNameAndThePickedOneOpensInGrading() {
        logIn("13812345678", "123456");
        CheckSubjectiveActivity grading = open(CheckSubjectiveActivity.class,
                new Intent().putExtra(CheckSubjectiveActivity.ARG_ASSIGNMENT_ID, "a3"));
        // The grading screen shows its first student once the data is in.
        waitFor(() -> "刘洋".equals(grading.mStudentName1.getText().toString()));
        tap(grading, R.id.tv_student_name1);
        Intent searchIntent = waitForScreen(grading, SearchStudentActivity.class);
        // Tapping the student's name opens the search with the same assignment id.
        assertEquals("a3", searchIntent.getStringExtra(SearchStudentActivity.ARG_ASSIGNMENT_ID));
        SearchStudentActivity search = follow(searchIntent);
        ListView names = (ListView) search.findViewById(R.id.lv_name_list);

        tap(search, R.id.tv_search);
        // An empty search box is refused with a toast.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        type(search, R.id.et_search, "周");
        tap(search, R.id.tv_search);
        waitFor(() -> names.getChildCount() == 1 && findText(names, "周杰") != null);
        // 吴昊 is in a class the assignment was not set to; the earlier result goes
        type(search, R.id.et_search, "吴");
        tap(search, R.id.tv_search);
        // getCount reads the adapter rather than the laid-out rows, so an empty result is checked
        // on the data itself.
        waitFor(() -> names.getCount() == 0);
        type(search, R.id.et_search, "陈");
        tap(search, R.id.tv_search);
        waitFor(() -> names.getChildCount() == 1 && findText(names, "陈晨") != null);

        names.performItemClick(names.getChildAt(0), 0, 0);
        // Tapping a row finishes the search with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // The result is handed to the grading screen by hand through receiveResult, together with
        // the intent that started the search.
        shadowOf(grading).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        waitFor(() -> "陈晨".equals(grading.mStudentName1.getText().toString()));
        // Once the picked student is loaded, a view on the grading screen shows 2a-b.
        assertNotNull(findText(grading, "2a-b"));
    }
}
