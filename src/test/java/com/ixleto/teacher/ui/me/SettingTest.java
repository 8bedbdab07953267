/*
 * Exercises the settings screen reached from the Me tab. The tests cover the switch that turns
 * image loading off and on, and a portrait taken by the camera or picked from the gallery that is
 * then cropped, uploaded to StubServer's object store and saved on the teacher. They also cover
 * logging out, clearing the image cache and opening About. openSettings fills the main and
 * toSettings fields that backToMe and later steps use, so it must run first in each test. Results
 * that Android would pass between screens are handed over by hand through Robolectric shadows.
 */
package com.ixleto.teacher.ui.me;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixleto.teacher.AppTestBase;
import com.ixleto.teacher.R;
import com.ixleto.teacher.ui.MainActivity;
import com.ixleto.teacher.ui.login.LoginActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.soundcloud.android.crop.Crop;
import com.zenmevan.app.AppContext;
import com.zenmevan.oss.OssManager;
import com.zenmevan.util.ImageLoaderHelper;
import com.zenmevan.util.OssConfigUtil;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import stub.server.StubServer;

// the portrait is decoded from the cropped file
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingTest extends AppTestBase {
    /**
     * The main screen reached by openSettings; its Me tab receives the settings result.
     */
    MainActivity main;
    /**
     * The intent that opened the settings; following it again builds a fresh settings screen.
     */
    Intent toSettings;

    /** The Me tab of the main screen, once its profile has arrived. */
    static View meTab(MainActivity main) {
        tap(main, R.id.id_indicator_user);
        // The Me tab's root is taken as the grandparent of the settings icon, so the text lookups
        // stay within that tab.
        View me = (View) main.findViewById(R.id.iv_setting).getParent().getParent();
        // The profile comes from the server, and a shown id means the tab has been filled.
        waitFor(() -> !text(me, R.id.tv_id).isEmpty());
        return me;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Logs in and opens the settings from the Me tab. */
    SettingActivity openSettings() {
        main = follow(logIn("13812345678", "123456"));
        assertEquals("王丽", text(meTab(main), R.id.tv_name));
        tap(main, R.id.iv_setting);
        toSettings = waitForScreen(main, SettingActivity.class);
        return follow(toSettings);
    }

    /** Settings closed: the Me tab gets the result Android hands back. */
    void backToMe(SettingActivity settings) {
        assertTrue(settings.isFinishing());
        // Robolectric does not pass a finished screen's result back to its caller, so it is handed
        // to main here with the settings' result code and no data.
        shadowOf(main).receiveResult(toSettings, shadowOf(settings).getResultCode(), null);
    }

    static String pref(String key) {
        return OssConfigUtil.getString(AppContext.getInstance(), key);
    }

    /** A JPEG picture, as a camera or the crop app writes one. */
    static byte[] picture(int size, int colour) throws IOException {
        // Every pixel gets the same colour over a size by size square before it is written as a
        // JPEG.
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) image.setRGB(x, y, colour);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    static void write(Uri uri, byte[] data) throws IOException {
        // Only the URI's path is used, so this works for file URIs only.
        try (FileOutputStream out = new FileOutputStream(new File(uri.getPath()))) {
            out.write(data);
        }
    }

    @Test
    public void theLoadPicturesSwitchIsKeptAndFollowedByTheImageLoading() {
        SettingActivity settings = openSettings();
        assertEquals("王丽", text(settings.getWindow().getDecorView(), R.id.tv_name));
        // Unchecked means pictures load; tapping the switch turns loading off.
        assertFalse(settings.mIsLoadPictureTB.isChecked());
        tap(settings, R.id.tb_picture);
        assertFalse(ImageLoaderHelper.isLoadPicture());
        settings.onBackPressed();

        // the picture of a question collected from a homework is left out
        MyCollectionActivity collections = open(MyCollectionActivity.class);
        ListView rows = collections.mListView.getRefreshableView();
        waitFor(() -> rows.getCount() == 3);
        assertNull(((ImageView) row(rows, 1).findViewById(R.id.im_my_collection)).getDrawable());

        // A fresh settings screen built from the same intent reads the switch back as checked, so
        // the choice was kept.
        SettingActivity again = follow(toSettings);
        assertTrue(again.mIsLoadPictureTB.isChecked());
        tap(again, R.id.tb_picture);
        assertTrue(ImageLoaderHelper.isLoadPicture());
        MyCollectionActivity collections2 = open(MyCollectionActivity.class);
        ListView rows2 = collections2.mListView.getRefreshableView();
        waitFor(() -> rows2.getCount() == 3);
        assertNotNull(((ImageView) row(rows2, 1).findViewById(R.id.im_my_collection)).getDrawable());
    }

    @Test
    public void aPortraitFromTheCameraIsCroppedUploadedSavedAndShownHereAndInTheMeTab() throws IOException {
        SettingActivity settings = openSettings();
        // The upload goes through the screen's OSS client, so the test waits until that client
        // exists before starting the camera flow.
        waitFor(() -> ReflectionHelpers.<OssManager>getField(settings, "ossHelper").getOss() != null);
        tap(settings, R.id.ll_change_portrait);
        // Item 0 of the portrait dialog starts the camera, and item 1 the gallery.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult camera = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Plays the camera app's part by writing a 64-pixel red JPEG to the output URI the screen
        // asked for, then returning RESULT_OK.
        write((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), picture(64, Color.RED));
        shadowOf(settings).receiveResult(camera.intent, Activity.RESULT_OK, null);

        File cropped = crop(settings);

        String key = uploaded(settings, cropped);
        assertEquals(key, pref("portrait_path"));
        // the frame cut out of the photo, as a square
        int side = BitmapFactory.decodeFile(cropped.getPath()).getWidth();
        assertTrue(side < 64);
        // The portrait view shows the cropped bitmap itself, at the same size in both directions.
        assertEquals(side, settings.iv_head_portrait.getDrawable().getIntrinsicWidth());
        assertEquals(side, settings.iv_head_portrait.getDrawable().getIntrinsicHeight());

        settings.onBackPressed();
        // The Me tab gets the settings result and is then expected to load the new portrait from
        // the object store.
        backToMe(settings);
        ImageView head = (ImageView) main.findViewById(R.id.iv_head_portrait);
        // Only the start of the loading URI, the OSS URL of the key, is checked; anything after it
        // is ignored.
        assertTrue(ImageLoader.getInstance().getLoadingUriForView(head).startsWith(ImageLoaderHelper.getOssUrl(key)));
    }

    @Test
    public void aPictureFromTheGalleryIsCroppedBeforeItIsUploaded() throws IOException {
        SettingActivity settings = openSettings();
        tap(settings, R.id.ll_change_portrait);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult gallery = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Crop.REQUEST_PICK, gallery.requestCode);
        File picked = new File(settings.getCacheDir(), "IMG_0001.jpg");
        write(Uri.fromFile(picked), picture(48, Color.GREEN));
        // The gallery's answer carries the picked file's URI as its data.
        shadowOf(settings).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // peekNextStartedActivity leaves the crop request queued, so crop can still take it.
        assertEquals(Uri.fromFile(picked), shadowOf(settings).peekNextStartedActivity().getData());
        uploaded(settings, crop(settings));
    }

    /** Waits for the cropped picture to be uploaded and saved as the portrait; returns its key. */
    static String uploaded(SettingActivity settings, File cropped) throws IOException {
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The upload dialog was shown at some point and is hidden by the time the success toast
        // appears.
        assertTrue(ShadowDialog.getShownDialogs().contains(settings.uploadDialog));
        assertFalse(settings.uploadDialog.isShowing());
        String key = "teacher/t1/" + cropped.getName();
        // The stored object must match the cropped file byte for byte.
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), StubServer.ossObject(key));
        synchronized (StubServer.class) {
            assertEquals(key, StubServer.state().teacher("t1").portraitPath);
        }
        return key;
    }

    @Test
    public void logoutClearsTheSavedLoginAndLeadsToTheLoginScreen() {
        SettingActivity settings = openSettings();
        tap(settings, R.id.ll_exit);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work queued by the confirm click before the saved login
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", pref("phone_num"));
        assertEquals("", pref("password"));
        assertEquals("", pref("account_id"));
        backToMe(settings);
        // Given the result, main opens the login screen and finishes itself, so no main screen is
        // left behind.
        waitForScreen(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void theCacheIsClearedAndTheAboutScreenOpens() throws IOException {
        SettingActivity settings = openSettings();
        // a picture downloaded earlier
        String url = ImageLoaderHelper.getOssUrl("teacher/t2/head.jpg");
        ImageLoader.getInstance().getDiskCache().save(url, new ByteArrayInputStream(picture(8, Color.RED)), null);
        // The memory cache key carries a width-by-height suffix, and both caches are filled so
        // that the clear can be checked on each of them.
        ImageLoader.getInstance().getMemoryCache().put(url + "_8x8", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        assertTrue(ImageLoader.getInstance().getDiskCache().get(url).exists());
        tap(settings, R.id.ll_clear_cache);
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(ImageLoader.getInstance().getDiskCache().get(url).exists());
        // Clearing empties the whole memory cache, not only this one entry.
        assertTrue(ImageLoader.getInstance().getMemoryCache().keys().isEmpty());
        tap(settings, R.id.ll_about);
        AboutActivity about = follow(waitForScreen(settings, AboutActivity.class));
        // The About screen is recognised by showing the app's name somewhere in it.
        assertNotNull(findText(about, about.getString(R.string.app_name)));
    }
}
