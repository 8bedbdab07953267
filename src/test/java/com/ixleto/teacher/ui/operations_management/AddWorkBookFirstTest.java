/*
 * Drives step one of creating a homework through Robolectric: pick a subject, tick a class, type a
 * name, set start and end in the date-and-time dialog, then supply a page from the camera or the
 * image selector. After each successful run the tests read the assignment the stub server last
 * created. They compare its subject, classes, times, state and uploaded page bytes with what was
 * entered, and check the extras step two is opened with. The other cases cover the validation
 * toasts and an upload that fails. pickTime must be called with the activity on screen, because it
 * works on the latest dialog.
 */
package com.ixleto.teacher.ui.operations_management;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TimePicker;

import com.ixleto.teacher.R;
import com.ixleto.teacher.ui.MainActivity;
import com.zenmevan.imageselector.activity.ImageSelectorActivty;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import stub.server.State;
import stub.server.StubServer;

public class AddWorkBookFirstTest extends HomeworkTestBase {

    /**
     * Full path with the default subject: the second of two classes, a start one day ahead, an end
     * three days ahead and one camera page.
     */
    @Test
    public void aNamedHomeworkForAClassWithACameraPageIsUploadedCreatedAndOpensStepTwo() {
        MainActivity main = openWorkTab();
        tap(main, R.id.iv_add);
        AddWorkBookFirstActivity first = follow(waitForScreen(main, AddWorkBookFirstActivity.class));
        GridView classes = first.gv_class;
        // The class grid fills in asynchronously, so the default subject's two classes must be
        // present before a box can be ticked.
        waitFor(() -> classes.getChildCount() == 2);
        assertEquals("数学", first.mSpinner.getText().toString());
        ((CheckBox) classes.getChildAt(1).findViewById(R.id.cb_class_name)).performClick();
        type(first, R.id.et_name, "分式练习");
        // Minute precision, the same as the start and end times the server stores, so the strings
        // can be compared exactly below.
        SimpleDateFormat minutes = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar at = Calendar.getInstance();
        // One day ahead keeps the start out of the past, which the dialog would otherwise refuse.
        at.add(Calendar.DAY_OF_MONTH, 1);
        pickTime(first, R.id.iv_start_time, at);
        // Formatted before the next add, because at is changed in place for the end time.
        String start = minutes.format(at.getTime());
        // The end lands three days from now, two days after the start, so it passes the
        // end-after-start check.
        at.add(Calendar.DAY_OF_MONTH, 2);
        pickTime(first, R.id.iv_end_time, at);
        String end = minutes.format(at.getTime());

        tap(first, R.id.ll_select_camera);
        takePhoto(first, png(20));
        // crop returns the cropped file, and that file is the page that gets uploaded.
        File page = crop(first);
        // The created assignment is read only once step two has opened.
        Intent second = waitForScreen(first, AddWorkBookSecondActivity.class);

        State.Assignment created = lastCreated();
        assertEquals(created.id, second.getStringExtra("arg_assignment_id"));
        assertEquals("分式练习", second.getStringExtra("arg_name"));
        assertEquals("数学", second.getStringExtra("arg_subject"));
        // s1 and c2 are the stub server's ids for 数学 and for the second class ticked above.
        assertEquals("s1", created.subjectId);
        assertEquals("[c2]", created.classIds.toString());
        assertEquals(start, created.startTime);
        assertEquals(end, created.endTime);
        // State 0 is unpublished; the step-two tests show it becoming 2 on publish and staying 0
        // when the user leaves without publishing.
        assertEquals("0", created.state);
        assertEquals(1, created.resources.size());
        // The page's object key is teacher/t1/ followed by the cropped file's name, and the bytes
        // the stub stored under it must equal that file.
        assertEquals("teacher/t1/" + page.getName(), created.resources.get(0).url);
        assertArrayEquals(read(page.getPath()), StubServer.ossObject(created.resources.get(0).url));
        AddWorkBookSecondActivity stepTwo = follow(second);
        // The counter reads current page over page count, so 1/1 means the one uploaded page has
        // loaded.
        waitFor(() -> "1/1".equals(stepTwo.mNumTV.getText().toString()));
        assertEquals("分式练习", stepTwo.mNameTV.getText().toString());
    }

    /**
     * Each requirement is checked by the toast it raises: a class is required before the name, and
     * the time dialog checks its own values.
     */
    @Test
    public void aClassANameAStartNotPastAndAnEndAfterTheStartAreRequired() {
        logIn("13812345678", "123456");
        AddWorkBookFirstActivity first;
        // the camera tapped while the classes are still on their way
        synchronized (StubServer.class) {
            // While this block holds the lock the classes have not arrived, so the camera tap can
            // only fail on the missing class.
            first = open(AddWorkBookFirstActivity.class);
            tap(first, R.id.ll_select_camera);
            assertEquals("请至少选择一个班级", ShadowToast.getTextOfLatestToast());
        }
        waitFor(() -> first.gv_class.getChildCount() == 2);
        tap(first, R.id.ll_select_photo);
        assertEquals("请至少选择一个班级", ShadowToast.getTextOfLatestToast());
        ((CheckBox) first.gv_class.getChildAt(0).findViewById(R.id.cb_class_name)).performClick();
        // With a class ticked but no name, the name is what gets refused, and no screen is
        // started.
        tap(first, R.id.ll_select_camera);
        assertEquals("请输入作业名称", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(first).getNextStartedActivity());

        Calendar at = Calendar.getInstance();
        // One hour ago is refused, and the start field stays empty.
        at.add(Calendar.HOUR_OF_DAY, -1);
        pickTime(first, R.id.iv_start_time, at);
        assertEquals("不能设置过去的时间，请重新输入！", ShadowToast.getTextOfLatestToast());
        assertEquals("", first.mStartTimeTV.getText().toString());
        // Now 47 hours ahead, which is a valid start.
        at.add(Calendar.DAY_OF_MONTH, 2);
        pickTime(first, R.id.iv_start_time, at);
        // Back to 23 hours ahead, earlier than the start, so the end is refused and its field is
        // left empty.
        at.add(Calendar.DAY_OF_MONTH, -1);
        pickTime(first, R.id.iv_end_time, at);
        assertEquals("结束时间应大于开始时间！请重新输入！", ShadowToast.getTextOfLatestToast());
        assertEquals("", first.mEndTimeTV.getText().toString());
    }

    /**
     * Picks two selector photos under another subject; the upload keeps the order in which the
     * cells were tapped.
     */
    @Test
    public void pagesPickedInTheSelectorForAnotherSubjectAreUploadedAndKeptInTheOrderPicked() {
        String older = addImage("Camera", 60);
        String newer = addImage("Camera", 60);
        logIn("13812345678", "123456");
        AddWorkBookFirstActivity first = open(AddWorkBookFirstActivity.class);
        waitFor(() -> first.gv_class.getChildCount() == 2);
        // The subject spinner opens a popup list whose second entry is 物理; choosing it reloads the
        // grid to that subject's single class.
        tap(first, R.id.csp_subject);
        ListView subjects = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> subjects.getChildCount() == 2);
        subjects.performItemClick(subjects.getChildAt(1), 1, 1);
        waitFor(() -> first.gv_class.getChildCount() == 1);
        assertEquals("物理", first.mSpinner.getText().toString());
        ((CheckBox) first.gv_class.getChildAt(0).findViewById(R.id.cb_class_name)).performClick();
        type(first, R.id.et_name, "浮力预习");

        tap(first, R.id.ll_select_photo);
        Intent pick = waitForScreen(first, ImageSelectorActivty.class);
        ImageSelectorActivty selector = follow(pick);
        GridView grid = (GridView) selector.findViewById(R.id.grid_image);
        waitFor(() -> grid.getChildCount() == 2);
        // The first resource must be the newer image, so the selector lists the newest photo first
        // and it is tapped first.
        grid.getChildAt(0).performClick();
        grid.getChildAt(1).performClick();
        tap(selector, R.id.btn_ok);
        // Robolectric does not return the selector's result by itself, so it is handed to step one
        // here, after which step two opens.
        shadowOf(first).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        waitForScreen(first, AddWorkBookSecondActivity.class);

        State.Assignment created = lastCreated();
        assertEquals("浮力预习", created.name);
        // s4 and c1 are the stub's ids for 物理 and its only class.
        assertEquals("s4", created.subjectId);
        assertEquals("[c1]", created.classIds.toString());
        assertEquals(2, created.resources.size());
        assertEquals("teacher/t1/" + new File(newer).getName(), created.resources.get(0).url);
        assertEquals("teacher/t1/" + new File(older).getName(), created.resources.get(1).url);
        assertArrayEquals(read(newer), StubServer.ossObject(created.resources.get(0).url));
        assertArrayEquals(read(older), StubServer.ossObject(created.resources.get(1).url));
    }

    /**
     * Cropping inside the selector replaces the picked photo, and the cropped file becomes the
     * page.
     */
    @Test
    public void aPhotoCroppedInTheSelectorIsThePage() {
        addImage("Camera", 60);
        logIn("13812345678", "123456");
        AddWorkBookFirstActivity first = open(AddWorkBookFirstActivity.class);
        ImageSelectorActivty selector = pickTheOnePhoto(first);
        tap(selector, R.id.pic_crop);
        File page = crop(selector);
        // The selector's starting intent is passed as the request, together with its result code
        // and data.
        shadowOf(first).receiveResult(selector.getIntent(), shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        waitForScreen(first, AddWorkBookSecondActivity.class);

        State.Assignment created = lastCreated();
        assertEquals(1, created.resources.size());
        assertEquals("teacher/t1/" + page.getName(), created.resources.get(0).url);
        assertArrayEquals(read(page.getPath()), StubServer.ossObject(created.resources.get(0).url));
    }

    @Test
    public void aPageThatCannotBeUploadedIsReportedAndNothingIsCreated() {
        // a photo the device still lists, though its file is gone
        new File(addImage("Camera", 60)).delete();
        logIn("13812345678", "123456");
        // The count is taken before the attempt, so an unchanged count shows that no assignment
        // was created.
        int assignments = StubServer.state().assignments.size();
        AddWorkBookFirstActivity first = open(AddWorkBookFirstActivity.class);
        ImageSelectorActivty selector = pickTheOnePhoto(first);
        tap(selector, R.id.btn_ok);
        shadowOf(first).receiveResult(selector.getIntent(), shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());

        waitFor(() -> "上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // No dialog may be left showing after the failure.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(assignments, StubServer.state().assignments.size());
    }

    /** Step 1 for the first class, named 单页: opens the selector and picks the device's one photo there. */
    static ImageSelectorActivty pickTheOnePhoto(AddWorkBookFirstActivity first) {
        // Needs the default subject's two classes and ticks the first of them.
        waitFor(() -> first.gv_class.getChildCount() == 2);
        ((CheckBox) first.gv_class.getChildAt(0).findViewById(R.id.cb_class_name)).performClick();
        type(first, R.id.et_name, "单页");
        tap(first, R.id.ll_select_photo);
        ImageSelectorActivty selector = follow(waitForScreen(first, ImageSelectorActivty.class));
        GridView grid = (GridView) selector.findViewById(R.id.grid_image);
        // The device must hold exactly one photo, which the caller adds before opening step one.
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        return selector;
    }

    static byte[] read(String path) {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            // An unreadable file fails the test as an assertion, rather than as a checked
            // exception every caller would have to declare.
            throw new AssertionError(e);
        }
    }

    /** Taps the time's button and picks the date and time in the picker dialog. */
    static void pickTime(AddWorkBookFirstActivity activity, int button, Calendar at) {
        // The tap must open the picker dialog, because the latest dialog is taken to be it.
        tap(activity, button);
        // Calendar months are zero-based, as DatePicker.updateDate expects, so the fields pass
        // through unchanged.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.datePicker)).updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH),
                at.get(Calendar.DAY_OF_MONTH));
        TimePicker time = (TimePicker) dialog.findViewById(R.id.timePicker);
        time.setCurrentHour(at.get(Calendar.HOUR_OF_DAY));
        time.setCurrentMinute(at.get(Calendar.MINUTE));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper's pending work so that the chosen time, or the refusal toast, is in
        // place when the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
