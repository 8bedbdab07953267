/*
 * Tests the question-analysis screen, where the teacher writes text, attaches a photo, voice clip
 * or video, and submits. Each test checks the saved State.Analysis: its resource type ("1" photo,
 * "2" video, "3" voice, "4" text only), its object key under teacher/t1/, its text, and the bytes
 * uploaded. openParse opens the screen for question a4q3 and waits for the upload prefix to be
 * stored, and submit taps the submit button and finds the saved record. Camera, gallery, crop,
 * video picker and recorder are played by reading each started intent, writing the file the app
 * expects, and handing the result back with receiveResult.
 */
package com.ixleto.teacher.ui.operations_management;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.belmeria.select_video.ImageGridActivity;
import com.belmeria.select_video.RecorderVideoActivity;
import com.ixleto.teacher.AppTestBase;
import com.ixleto.teacher.R;
import com.zenmevan.app.AppContext;
import com.soundcloud.android.crop.CropImageActivity;
import com.zenmevan.util.OssConfigUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

import stub.server.State;
import stub.server.StubServer;

/** Native graphics: the screen shows the cropped photo from its file, which the legacy shadows can't decode. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IParseTest extends AppTestBase {

    /** The analysis screen of question a4q3, once its uploader has its token. */
    static IParseActivity openParse() {
        logIn("13812345678", "123456");
        IParseActivity screen = open(IParseActivity.class,
                new Intent().putExtra(IParseActivity.ARG_QUESTION_ID, "a4q3"));
        // Waits until the stored "oss_start_with" value is non-empty; the fourth test shows that a
        // submit before this only gets an error toast.
        waitFor(() -> !OssConfigUtil.getString(AppContext.getInstance(), "oss_start_with").isEmpty());
        return screen;
    }

    /** Taps "提交" and waits until the analysis is saved and the screen closes. */
    static State.Analysis submit(IParseActivity screen) {
        tap(screen, R.id.text_right2);
        waitFor(screen::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Returns the first analysis saved for teacher t1 on a4q3.
        for (State.Analysis a : StubServer.state().analyses) {
            if (a.teacherId.equals("t1") && a.questionId.equals("a4q3")) {
                return a;
            }
        }
        throw new AssertionError("not saved");
    }

    /** A small real photo, as the camera writes it. */
    static File jpeg(Uri uri) throws Exception {
        File file = new File(uri.getPath());
        // An 8x8 RGB image, written as a real JPEG because the crop screen decodes it.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    static void touch(View view, int action, float y) {
        // Down time and event time are both now; x stays at 10 and only y varies, so going from
        // 100 to 160 slides the finger 60 pixels down.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, y, 0));
        // Runs the handlers the touch posted, such as dialog and toast updates, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Takes a photo with the camera and cancels its crop. */
    static void cancelledCameraCrop(IParseActivity screen) throws Exception {
        tap(screen, R.id.ll_parse_camera);
        Intent camera = shadowOf(screen).getNextStartedActivity();
        // The camera's EXTRA_OUTPUT file must hold the photo before RESULT_OK is handed back.
        jpeg(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        Intent request = waitForScreen(screen, CropImageActivity.class);
        CropImageActivity crop = follow(request);
        // The crop screen shows a dialog while loading the image; cancelling before it closes
        // would act on an unloaded screen.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        crop.findViewById(com.soundcloud.android.crop.R.id.btn_cancel).performClick();
        waitFor(crop::isFinishing);
        // The crop's cancelled result and intent go back to the analysis screen.
        shadowOf(screen).receiveResult(request, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    @Test
    public void aCameraPhotoIsCroppedUploadedAndSavedWithTheText() throws Exception {
        IParseActivity screen = openParse();
        type(screen, R.id.et_parse, "绝对值等于5");
        tap(screen, R.id.ll_parse_camera);
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The photo must be in the EXTRA_OUTPUT file before RESULT_OK is handed back.
        jpeg(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        File cropped = crop(screen);
        ImageView image = (ImageView) screen.findViewById(R.id.iv_my_parse_image);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertNotNull(image.getDrawable());
        // a second photo whose crop is cancelled leaves the first attached
        cancelledCameraCrop(screen);

        State.Analysis saved = submit(screen);
        // Type "1" is the photo, and the key is the cropped file's name under teacher/t1/, not the
        // camera file's.
        assertEquals("1", saved.resourceType);
        assertEquals("teacher/t1/" + cropped.getName(), saved.url);
        assertEquals("绝对值等于5", saved.text);
        // The bytes the stub storage holds under that key equal the cropped file.
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), StubServer.ossObject(saved.url));
    }

    @Test
    public void aVoiceClipIsHeldToRecordSlidAwayToCancelAndTappedToPlay() throws Exception {
        IParseActivity screen = openParse();
        View hold = screen.findViewById(R.id.ll_parse_voice);
        View clip = screen.findViewById(R.id.rl_my_parse_voice);
        // no storage to record to yet: the recorder doesn't start, and letting go leaves no clip
        touch(hold, MotionEvent.ACTION_DOWN, 100);
        touch(hold, MotionEvent.ACTION_UP, 100);
        assertEquals(View.GONE, clip.getVisibility());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        touch(hold, MotionEvent.ACTION_DOWN, 100);
        assertTrue(screen.recordDialog.isShowing());
        assertEquals("向下滑动可取消录音", ((TextView) screen.recordDialog.findViewById(R.id.record_dialog_txt)).getText());
        // Sliding 60 pixels down changes the prompt, and releasing there cancels: the dialog
        // closes and no clip is kept.
        touch(hold, MotionEvent.ACTION_MOVE, 160);
        assertEquals("松开手指可取消录音", ((TextView) screen.recordDialog.findViewById(R.id.record_dialog_txt)).getText());
        touch(hold, MotionEvent.ACTION_UP, 160);
        assertFalse(screen.recordDialog.isShowing());
        assertEquals(View.GONE, clip.getVisibility());

        // An immediate release is too short; the toast has its own view, whose second child holds
        // the text.
        touch(hold, MotionEvent.ACTION_DOWN, 100);
        touch(hold, MotionEvent.ACTION_UP, 100);
        View tooShort = ShadowToast.getLatestToast().getView();
        assertEquals("时间太短  录音失败", ((TextView) ((ViewGroup) tooShort).getChildAt(1)).getText());
        assertEquals(View.GONE, clip.getVisibility());

        touch(hold, MotionEvent.ACTION_DOWN, 100);
        // Waits until a full second has been counted, so the release keeps the clip and shows 1".
        waitFor(() -> screen.recordSeconds >= 1f);
        // what the microphone recorded
        File voice = screen.voiceRecorder.getOutputFile();
        // Gives the recorder's output file content, so the upload can be compared byte for byte.
        Files.write(voice.toPath(), "#!AMR\n".getBytes("US-ASCII"));
        touch(hold, MotionEvent.ACTION_UP, 100);
        assertEquals(View.VISIBLE, clip.getVisibility());
        assertEquals("1\"", text(screen, R.id.tv_record_time));

        // Registers a 1500 ms duration for the clip's path so ShadowMediaPlayer can prepare and
        // play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1500, 0));
        // The first tap plays and runs the animation, the second stops both, and the third plays
        // again.
        tap(screen, R.id.ll_voice_record);
        assertTrue(screen.voiceAnimation.isRunning());
        tap(screen, R.id.ll_voice_record);
        assertFalse(screen.voiceAnimation.isRunning());
        assertFalse(screen.mediaPlayer.isPlaying());
        tap(screen, R.id.ll_voice_record);
        assertTrue(screen.mediaPlayer.isPlaying());
        // Idling two seconds passes the 1.5 second clip, so playback completes and the animation
        // stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(screen.voiceAnimation.isRunning());

        State.Analysis saved = submit(screen);
        // Type "3" is a voice clip, uploaded under its recorded file name.
        assertEquals("3", saved.resourceType);
        assertEquals("teacher/t1/" + voice.getName(), saved.url);
        assertArrayEquals(Files.readAllBytes(voice.toPath()), StubServer.ossObject(saved.url));
    }

    /** The device's media library, holding one video. */
    public static class Videos extends ContentProvider {
        /**
         * Set by the test before the provider is registered; every row returned points at this
         * file.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // One row of id, path and display name; MatrixCursor rejects a row whose length
            // differs from the projection, so the caller must ask for exactly three columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{1, path, "lesson.mp4"});
            return cursor;
        }

        /**
         * The other operations return null or 0 without changing anything.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aVideoIsPickedAndPlayedOrRecordedAndTheRecordingIsUploaded() throws Exception {
        IParseActivity screen = openParse();
        File lesson = new File(screen.getExternalFilesDir(null), "lesson.mp4");
        // A small file for the listed video, so playing it finds a file at the path.
        Files.write(lesson.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        Videos.path = lesson.getAbsolutePath();
        // Registers the provider under the "media" authority, which MediaStore's content URIs use,
        // so the picker's query lands here.
        Robolectric.setupContentProvider(Videos.class, "media");

        tap(screen, R.id.ll_parse_video);
        Intent pick = waitForScreen(screen, ImageGridActivity.class);
        ImageGridActivity picker = follow(pick);
        // The picker's list is the first child of its root layout; this depends on that layout.
        ListView videos = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // Clicks row 0 with id 1, matching the single row the provider returns.
        videos.performItemClick(videos.getChildAt(0), 0, 1);
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Playing shows the player, whose VideoView gets the picked file's path and is started.
        tap(screen, R.id.iv_video_play);
        assertEquals(View.VISIBLE, screen.mSuperVideoPlayer.getVisibility());
        VideoView player = (VideoView) screen.mSuperVideoPlayer.getChildAt(0);
        assertEquals(lesson.getAbsolutePath(), shadowOf(player).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());

        // the device's back camera
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_LOW, ShadowCamcorderProfile.createProfile(30,
                CamcorderProfile.QUALITY_LOW, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264,
                192000, 15, 176, 144, MediaRecorder.AudioEncoder.AAC, 12200, 8000, 1));
        tap(screen, R.id.ll_parse_rec);
        Intent record = waitForScreen(screen, RecorderVideoActivity.class);
        RecorderVideoActivity recorder = follow(record);
        // The record button is the second child of the recorder's root layout.
        Button button = (Button) ((ViewGroup) ((ViewGroup) recorder.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        button.performClick();
        assertEquals("停止", button.getText());
        // The second click stops recording and sets the result, whose "path" extra names the
        // recorded file.
        button.performClick();
        File recorded = new File(shadowOf(recorder).getResultIntent().getStringExtra("path"));
        // what the camera recorded
        Files.write(recorded.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 1});
        // The recorder's result is handed back, replacing the picked video as the attachment.
        shadowOf(screen).receiveResult(record, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());

        State.Analysis saved = submit(screen);
        // Type "2" is a video, and its key is the recorded file's name.
        assertEquals("2", saved.resourceType);
        assertEquals("teacher/t1/" + recorded.getName(), saved.url);
        assertArrayEquals(Files.readAllBytes(recorded.toPath()), StubServer.ossObject(saved.url));
    }

    @Test
    public void aSubmitThatCannotUploadClosesTheProgressAndSaysSo() {
        logIn("13812345678", "123456");
        // a video the picker still lists, though its file is gone from the device
        File lesson = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "lesson.mp4");
        IParseActivity screen;
        // the token is still on its way
        synchronized (StubServer.class) {
            // Opened and submitted while this test holds the StubServer class monitor, with a
            // video whose file was never written.
            screen = open(IParseActivity.class, new Intent().putExtra(IParseActivity.ARG_QUESTION_ID, "a4q3"));
            tap(screen, R.id.ll_parse_video);
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().putExtra("path", lesson.getAbsolutePath()));
            tap(screen, R.id.text_right2);
            // Submitting before the upload prefix is stored shows this toast and closes the
            // progress dialog.
            assertEquals("上传控件初始化失败，请稍后再试！", ShadowToast.getTextOfLatestToast());
            assertFalse(screen.uploadProgressDialog.isShowing());
        }
        waitFor(() -> !OssConfigUtil.getString(AppContext.getInstance(), "oss_start_with").isEmpty());
        // With the prefix stored, the upload of the missing file fails; the dialog closes and the
        // screen stays open for a retry.
        tap(screen, R.id.text_right2);
        waitFor(() -> "上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.uploadProgressDialog.isShowing());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aDeletedAttachmentOrACancelledCropIsNotSentAndNoQuestionClosesTheScreen() throws Exception {
        // Without ARG_QUESTION_ID the screen shows a toast and finishes at once.
        IParseActivity none = open(IParseActivity.class);
        assertEquals("作业id为空", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());

        IParseActivity screen = openParse();
        tap(screen, R.id.ll_parse_photo);
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        // The album opens through ACTION_GET_CONTENT; the result's data is the chosen file's Uri.
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File photo = jpeg(Uri.fromFile(new File(screen.getExternalFilesDir(null), "board.jpg")));
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        File cropped = crop(screen);
        // Deleting the attachment hides the image.
        tap(screen, R.id.ll_delete_file);
        assertEquals(View.GONE, screen.findViewById(R.id.iv_my_parse_image).getVisibility());

        // a photo taken, and its crop cancelled
        cancelledCameraCrop(screen);
        // The cancelled crop attaches nothing, so the delete button stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_delete_file).getVisibility());

        type(screen, R.id.et_parse, "见课本第12页");
        State.Analysis saved = submit(screen);
        // With no attachment the type is "4" with an empty url, and the deleted photo was never
        // uploaded.
        assertEquals("4", saved.resourceType);
        assertEquals("", saved.url);
        assertEquals("见课本第12页", saved.text);
        assertNull(StubServer.ossObject("teacher/t1/" + cropped.getName()));
    }
}
