/*
 * Checks three custom spinners that are Buttons: a click opens a popup list over the given
 * adapter, and picking a row puts that row's label on the button. The spinners work even with no
 * selection listener set.
 */
package com.ixleto.teacher.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SpinnerTest {

    /**
     * A plain activity hosts each spinner in turn.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Opens the spinner's drop-down, picks the row, and returns the label the spinner shows then. */
    private String pick(Button spinner, int row) {
        // The spinner is put in the window first, so the drop-down has an attached view to anchor
        // to.
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(spinner);
        activity.setContentView(frame);
        // Pending main-thread work is run so that the spinner is laid out before the click.
        shadowOf(Looper.getMainLooper()).idle();
        spinner.performClick();
        // The newest popup is the spinner's drop-down, and its content is the row list.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Pending main-thread work is run so the list lays out its rows before getChildAt reads
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        list.performItemClick(list.getChildAt(row), row, row);
        shadowOf(Looper.getMainLooper()).idle();
        return spinner.getText().toString();
    }

    @Test
    public void aRowIsPickedFromASpinnerThatNobodyListensTo() {
        // One two-row adapter is shared by all three spinners; row 1 is 物理.
        ArrayAdapter<String> subjects = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                Arrays.asList("数学", "物理"));
        // A null attribute set builds the spinner with no XML attributes.
        WorkBookSpinner workBook = new WorkBookSpinner(activity, null);
        workBook.setAdapter(subjects);
        assertEquals("物理", pick(workBook, 1));
        CustomSpinner custom = new CustomSpinner(activity, null);
        custom.setAdapter(subjects);
        assertEquals("物理", pick(custom, 1));
        OperationsAccountSpinner classes = new OperationsAccountSpinner(activity, null);
        classes.setAdapter(subjects);
        assertEquals("物理", pick(classes, 1));
    }
}
