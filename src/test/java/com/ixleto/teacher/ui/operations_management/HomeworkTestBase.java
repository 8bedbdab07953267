package com.ixleto.teacher.ui.operations_management;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import com.ixleto.teacher.AppTestBase;
import com.ixleto.teacher.R;
import com.ixleto.teacher.entity.request.AddWorkResource;
import com.ixleto.teacher.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import stub.server.State;
import stub.server.StubServer;

/**
 * What the homework tests share: the work tab, the device's media store, and the camera app played
 * as Android would.
 */
abstract class HomeworkTestBase extends AppTestBase {

    /**
     * Advanced for each image: the first file is IMG_1700000000000.png and its DATE_TAKEN is
     * 1700000000001, so later images are always newer.
     */
    private long taken = 1700000000000L;
    /** Each added image's media store Uri, as a gallery app hands it back. */
    final Map<String, Uri> mediaUris = new HashMap<>();

    private MediaProvider mediaStore;

    @Before
    public void emptyMediaStore() {
        // A fresh provider under MediaStore.AUTHORITY per test, so the resolver's image calls
        // reach it and each test starts empty.
        mediaStore = Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    @After
    public void closeMediaStore() {
        mediaStore.shutdown();
    }

    /** Logs in as the seed teacher and opens the homework tab of the main screen. */
    static MainActivity openWorkTab() {
        MainActivity main = follow(logIn("13812345678", "123456"));
        tap(main, R.id.id_indicator_message);
        // iv_add appears only once the tab's content is shown.
        waitFor(() -> main.findViewById(R.id.iv_add) != null);
        return main;
    }

    /**
     * A photo saved on the device in the folder, as a camera or a screenshot would: a PNG of the
     * size given (its noise keeps the file large) and its media store row, each newer than the last.
     */
    String addImage(String folder, int size) {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), folder);
        dir.mkdirs();
        File file = new File(dir, "IMG_" + (taken++) + ".png");
        write(Uri.fromFile(file), png(size));
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, file.getPath());
        // Read after the write, so the row holds the real file size.
        row.put(MediaStore.Images.Media.SIZE, file.length());
        // The lower-cased folder path's hash, so every image of one folder shares a bucket id and
        // groups together.
        row.put(MediaStore.Images.Media.BUCKET_ID, dir.getPath().toLowerCase().hashCode());
        row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, folder);
        row.put(MediaStore.Images.Media.DATE_TAKEN, taken);
        mediaUris.put(file.getPath(), RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row));
        return file.getPath();
    }

    static byte[] png(int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // Seeded by size, so the same size always gives the same bytes.
        Random random = new Random(size);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                // Full alpha keeps the random colour in every pixel; the noise leaves PNG little
                // to compress, so a size of 100 stores 10,000 distinct pixels.
                bitmap.setPixel(x, y, 0xff000000 | random.nextInt());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Opens step 2 on an assignment, with the extras the homework list gives it, once its pages are shown. */
    static AddWorkBookSecondActivity openStepTwo(String assignmentId, String name, String subject) {
        AddWorkBookSecondActivity second = open(AddWorkBookSecondActivity.class, new Intent()
                .putExtra("arg_assignment_id", assignmentId).putExtra("arg_name", name).putExtra("arg_subject", subject));
        // Waits until the pager holds one page per resource, not merely until resources arrive.
        waitFor(() -> second.resources != null && second.pagerAdapter.getCount() == second.resources.size());
        return second;
    }

    /** Taps a view of the screen's own content (the title bar has ids of the same names). */
    static void tapContent(AddWorkBookSecondActivity second, int id) {
        ((View) second.mViewpagerContainer.getParent()).findViewById(id).performClick();
        // The looper is idled so what the click starts, such as a dialog, is there for the caller.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The add button, then the way the page is got: 0 the camera, 1 the album. */
    static void addPageFrom(AddWorkBookSecondActivity second, int way) {
        tapContent(second, R.id.iv_add);
        // way is both position and id of the tapped choice; no item view is needed for it.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, way, way);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The assignment the server created last. */
    static State.Assignment lastCreated() {
        // Read under the class lock so the list does not change between size() and get(); an empty
        // list throws.
        synchronized (StubServer.class) {
            List<State.Assignment> all = StubServer.state().assignments;
            return all.get(all.size() - 1);
        }
    }

    /** The pages' keys as the server keeps them. */
    static List<String> serverPages(String assignmentId) {
        synchronized (StubServer.class) {
            List<String> urls = new ArrayList<>();
            for (State.Resource r : StubServer.state().assignment(assignmentId).resources) {
                urls.add(r.url);
            }
            return urls;
        }
    }

    /** A page's questions as the server keeps them: "number type optionCount" each, comma-separated. */
    static String serverTopics(String assignmentId, int page) {
        synchronized (StubServer.class) {
            List<String> topics = new ArrayList<>();
            for (State.Question q : StubServer.state().assignment(assignmentId).resources.get(page).questions) {
                // e.g. number 1, type 1 with 4 options reads "1 1 4".
                topics.add(q.no + " " + q.type + " " + q.optionCount);
            }
            return String.join(", ", topics);
        }
    }

    /** The pages' keys as the screen holds them. */
    static List<String> screenPages(AddWorkBookSecondActivity second) {
        List<String> urls = new ArrayList<>();
        for (AddWorkResource r : second.resources) {
            urls.add(r.getResource_url());
        }
        return urls;
    }

    /** The camera app: writes a photo to the file the capture intent names and hands back OK. */
    static void takePhoto(Activity activity, byte[] photo) {
        // Takes the next started activity, which must be the capture intent; it is consumed, so a
        // second call sees the one after.
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // Writes to the path of EXTRA_OUTPUT, as the camera app would, before the OK result.
        write((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT), photo);
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
    }

    static void write(Uri uri, byte[] data) {
        // Only the Uri's path is used, so it must name a file; any IO failure fails the test.
        try (FileOutputStream out = new FileOutputStream(uri.getPath())) {
            out.write(data);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The device's media store of images: rows kept in SQLite and queried as the real provider does. */
    public static class MediaProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path makes an in-memory database, emptied when shutdown closes it.
            db = SQLiteDatabase.create(null);
            // Column names equal the MediaStore constants' values, so rows built from those
            // constants insert as they are.
            db.execSQL("create table images (_id integer primary key autoincrement, _data text, _size integer,"
                    + " bucket_id integer, bucket_display_name text, datetaken integer, _display_name text)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The Uri is ignored: every query reads the one images table.
            return db.query("images", projection, selection, args, null, null, order);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The row id is the Uri's last segment; an id with no row makes getString throw.
            try (Cursor row = query(uri, new String[]{MediaStore.Images.Media.DATA}, "_id = ?",
                    new String[]{uri.getLastPathSegment()}, null)) {
                row.moveToFirst();
                // Always opened read-only, whatever mode is asked.
                return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
            }
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id is appended, e.g. the first image gets EXTERNAL_CONTENT_URI/1.
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }

        @Override
        public void shutdown() {
            db.close();
        }

        @Override
        public String getType(Uri uri) {
            return "image/*";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Throws so any delete or update through this store fails the test.
            throw new UnsupportedOperationException();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }
    }
}
