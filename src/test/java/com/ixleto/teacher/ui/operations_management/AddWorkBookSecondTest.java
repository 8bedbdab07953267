/*
 * Exercises step two of a homework, where pages are managed and topics are set per page, against
 * the stub's seeded assignment a0 with its single page seed/a0-1.jpg. Page adds, moves and deletes
 * are checked on screen and on the server after each change. The uploaded bytes are followed
 * through to the full-screen preview's disk cache. The topic tests set types and option counts,
 * publish with the title-bar button and read back what the server received, including the refusals
 * at either end. text tolerates a missing row, so it can sit inside waitFor conditions.
 */
package com.ixleto.teacher.ui.operations_management;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixleto.teacher.R;
import com.ixleto.teacher.ui.MainActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenmevan.activity.ImagePreviewActivity;
import com.zenmevan.util.ImageLoaderHelper;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import stub.server.StubServer;
import uk.co.senab.photoview.PhotoView;

public class AddWorkBookSecondTest extends HomeworkTestBase {

    /**
     * Each add goes right after the current page. From 1/1 the camera photo lands last; from page
     * one the album picture lands between seed and photo, giving 2/3.
     */
    @Test
    public void pagesAreAddedAfterTheCurrentOneMovedAndDeletedAndTheServerKeepsEachChange() throws Exception {
        String picture = addImage("Camera", 60);
        logIn("13812345678", "123456");
        AddWorkBookSecondActivity second = openStepTwo("a0", "一元一次方程练习", "数学");
        assertEquals("1/1", second.mNumTV.getText().toString());
        String seed = "seed/a0-1.jpg";

        // Choosing option 0 of the add menu leads to a camera photo, while option 1 starts a
        // gallery pick.
        addPageFrom(second, 0);
        takePhoto(second, png(20));
        File photoFile = crop(second);
        String photo = "teacher/t1/" + photoFile.getName();
        waitFor(() -> "2/2".equals(second.mNumTV.getText().toString()));
        assertEquals(Arrays.asList(seed, photo), serverPages("a0"));
        byte[] cropped = Files.readAllBytes(photoFile.toPath());
        assertArrayEquals(cropped, StubServer.ossObject(photo));

        // Back to the first page, so the next add goes into second place.
        second.mViewpager.setCurrentItem(0);
        addPageFrom(second, 1);
        Intent gallery = shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // The gallery's answer carries the content Uri registered for the device picture, and crop
        // then turns it into the page.
        shadowOf(second).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(mediaUris.get(picture)));
        String album = "teacher/t1/" + crop(second).getName();
        waitFor(() -> "2/3".equals(second.mNumTV.getText().toString()));
        assertEquals(Arrays.asList(seed, album, photo), serverPages("a0"));
        assertEquals(serverPages("a0"), screenPages(second));

        // The album page is current at index 1. Moving it right gives seed, photo, album. The
        // current index stays 1, so the left move swaps photo ahead of seed, and the delete then
        // removes seed, leaving 2/2.
        tapContent(second, R.id.iv_right);
        waitFor(() -> Arrays.asList(seed, photo, album).equals(serverPages("a0")));
        waitFor(() -> serverPages("a0").equals(screenPages(second)));
        tapContent(second, R.id.iv_left);
        waitFor(() -> Arrays.asList(photo, seed, album).equals(serverPages("a0")));
        waitFor(() -> serverPages("a0").equals(screenPages(second)));
        tapContent(second, R.id.iv_delete);
        waitFor(() -> Arrays.asList(photo, album).equals(serverPages("a0")));
        waitFor(() -> serverPages("a0").equals(screenPages(second)));
        assertEquals("2/2", second.mNumTV.getText().toString());

        // The preview is opened with the object key; the OSS url made from it must end up in the
        // loader's disk cache holding the cropped bytes.
        ImagePreviewActivity preview = open(ImagePreviewActivity.class, new Intent().putExtra("image_path", photo));
        String url = ImageLoaderHelper.getOssUrl(photo);
        waitFor(() -> ImageLoader.getInstance().getDiskCache().get(url).exists());
        assertArrayEquals(cropped, Files.readAllBytes(ImageLoader.getInstance().getDiskCache().get(url).toPath()));
        // the full-screen view shows that image, no longer the placeholder shown while loading
        PhotoView image = (PhotoView) preview.findViewById(R.id.pv_image);
        // Polled, because the decoded image replaces the placeholder asynchronously.
        waitFor(() -> shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getCreatedFromResId() != R.mipmap.temp_load);
    }

    /**
     * Starts from the homework list, where the unpublished row's first operation opens step two;
     * after publishing and receiving the result, the list shows the homework in progress.
     */
    @Test
    public void topicsSetPerPageArePublishedAndTheListThenShowsTheHomeworkInProgress() {
        MainActivity main = openWorkTab();
        ListView list = ((PullToRefreshListView) main.findViewById(R.id.lv_work_book)).getRefreshableView();
        waitFor(() -> rowOf(list, "一元一次方程练习") != null);
        View unpublished = rowOf(list, "一元一次方程练习");
        assertEquals("未发布", text(unpublished, R.id.tv_state));
        unpublished.findViewById(R.id.tv_operation1).performClick();
        Intent opened = waitForScreen(main, AddWorkBookSecondActivity.class);
        AddWorkBookSecondActivity second = follow(opened);
        // Topics are added only after the pages have loaded.
        waitFor(() -> second.resources != null);
        assertEquals("一元一次方程练习", second.mNameTV.getText().toString());
        assertEquals("数学", second.mSubjectTV.getText().toString());

        // Both topics go to the one page: the first becomes a choice with a fifth option and
        // number 5, the second a question.
        addTopic(second);
        addTopic(second);
        View first = row(second.mTopicLV, 0);
        first.findViewById(R.id.rb_type_select).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_topic_select).getVisibility());
        first.findViewById(R.id.iv_add_select).performClick();
        ((EditText) first.findViewById(R.id.et_topic_num)).setText("5");
        row(second.mTopicLV, 1).findViewById(R.id.rb_type_question).performClick();
        tap(second, R.id.text_right2);
        waitFor(second::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
        // Each entry reads number, type and option count: the first topic is 5, type 1 with 5
        // options; the second keeps number 2 with type 3 and the default 4 options.
        assertEquals("5 1 5, 2 3 4", serverTopics("a0", 0));
        // State 2 after publishing, against 0 when the user leaves without publishing.
        assertEquals("2", StubServer.state().assignment("a0").state);

        // The result is delivered to the list by hand, after which that row must read 进行中.
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, null);
        waitFor(() -> text(rowOf(list, "一元一次方程练习"), R.id.tv_state).startsWith("进行中"));
    }

    /**
     * With a single page every page action is refused, and the server's page list is unchanged.
     */
    @Test
    public void theEndsRefuseAPublishWithoutTopicsIsRefusedAndLeavingKeepsItUnpublished() {
        logIn("13812345678", "123456");
        AddWorkBookSecondActivity second = openStepTwo("a0", "一元一次方程练习", "数学");
        tapContent(second, R.id.iv_delete);
        assertEquals("请勿删除全部资源", ShadowToast.getTextOfLatestToast());
        tapContent(second, R.id.iv_left);
        assertEquals("无法左移第一个位置", ShadowToast.getTextOfLatestToast());
        tapContent(second, R.id.iv_right);
        assertEquals("无法右移最后一个位置", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("seed/a0-1.jpg"), serverPages("a0"));

        // Publishing with no topics is refused, and the screen stays open.
        tap(second, R.id.text_right2);
        waitFor(() -> "请先添加题目".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());
        // Back asks whether to publish; the negative button leaves without publishing, so the
        // state stays 0.
        second.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否发布作业？", shadowOf(ask).getTitle());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.isFinishing());
        assertEquals("0", StubServer.state().assignment("a0").state);
    }

    /**
     * The photo page gets two default topics and the seed page one choice topic, to check that
     * topics follow their page.
     */
    @Test
    public void topicsStayWithTheirPageWhenItMovesAndGoWhenTheLastPageIsDeleted() {
        logIn("13812345678", "123456");
        AddWorkBookSecondActivity second = openStepTwo("a0", "一元一次方程练习", "数学");
        addPageFrom(second, 0);
        takePhoto(second, png(20));
        String photo = "teacher/t1/" + crop(second).getName();
        waitFor(() -> "2/2".equals(second.mNumTV.getText().toString()));
        addTopic(second);
        addTopic(second);
        second.mViewpager.setCurrentItem(0);
        addTopic(second);
        row(second.mTopicLV, 0).findViewById(R.id.rb_type_select).performClick();

        // On page two the photo moves left; the current index stays 1, now holding the seed page,
        // so its single choice topic is shown.
        second.mViewpager.setCurrentItem(1);
        tapContent(second, R.id.iv_left);
        waitFor(() -> Arrays.asList(photo, "seed/a0-1.jpg").equals(screenPages(second)));
        assertEquals(1, second.topicAdapter.getCount());
        assertEquals(1, second.topicAdapter.getItem(0).getType());
        // Deleting the seed page drops its topic, and the remaining page shows the photo's two
        // default topics of type 2.
        tapContent(second, R.id.iv_delete);
        waitFor(() -> Arrays.asList(photo).equals(serverPages("a0")) && second.resources.size() == 1);
        assertEquals(2, second.topicAdapter.getCount());
        assertEquals(2, second.topicAdapter.getItem(0).getType());

        tap(second, R.id.text_right2);
        waitFor(second::isFinishing);
        // Only the photo page's two topics, numbered 1 and 2, are sent.
        assertEquals("1 2 4, 2 2 4", serverTopics("a0", 0));
    }

    @Test
    public void aTopicHasTwoToEightOptionsAndADeletedTopicIsNotSent() {
        logIn("13812345678", "123456");
        AddWorkBookSecondActivity second = openStepTwo("a0", "一元一次方程练习", "数学");
        addTopic(second);
        addTopic(second);
        addTopic(second);
        View topic = row(second.mTopicLV, 0);
        topic.findViewById(R.id.rb_type_select).performClick();
        // Options start at 4, so four adds reach the cap of 8 (A to H) and the fifth is refused.
        for (int i = 0; i < 5; i++) {
            topic.findViewById(R.id.iv_add_select).performClick();
        }
        assertEquals("选项最多为8个", ShadowToast.getTextOfLatestToast());
        assertEquals(8, second.topicAdapter.getItem(0).getSelect().size());
        assertEquals('H', (char) second.topicAdapter.getItem(0).getSelect().get(7));
        // Six deletes bring the options from 8 down to the floor of 2, and the seventh is refused.
        for (int i = 0; i < 7; i++) {
            topic.findViewById(R.id.iv_delete_select).performClick();
        }
        assertEquals("选项最少为2个", ShadowToast.getTextOfLatestToast());
        assertEquals(2, second.topicAdapter.getItem(0).getSelect().size());
        // Deleting the second topic leaves numbers 1 and 3, because the third topic keeps its own
        // number.
        row(second.mTopicLV, 1).findViewById(R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, second.topicAdapter.getCount());

        tap(second, R.id.text_right2);
        waitFor(second::isFinishing);
        assertEquals("1 1 2, 3 2 4", serverTopics("a0", 0));
    }

    /** Taps the footer under the topics, which adds one to the page shown. */
    static void addTopic(AddWorkBookSecondActivity second) {
        ListView topics = second.mTopicLV;
        // The footer is the adapter's last item; a fresh view built for that position receives the
        // click.
        topics.getAdapter().getView(topics.getCount() - 1, null, topics).performClick();
        // Lets the added topic reach the list before the caller reads its rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The homework list's row of the assignment, or null. */
    static View rowOf(ListView list, String name) {
        // Only rows currently laid out are searched, so a row scrolled away or not yet loaded
        // gives null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.tv_name))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static String text(View view, int id) {
        // A null row or a missing view yields an empty string, so a condition such as startsWith
        // can be polled before the row exists.
        View text = view == null ? null : view.findViewById(id);
        return text == null ? "" : ((TextView) text).getText().toString();
    }
}
