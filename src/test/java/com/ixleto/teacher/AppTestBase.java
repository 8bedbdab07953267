package com.ixleto.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixleto.teacher.ui.MainActivity;
import com.ixleto.teacher.ui.login.LoginActivity;
import com.soundcloud.android.crop.CropImageActivity;
import com.zenmevan.util.HttpClientHolder;
import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import stub.server.State;
import stub.server.StubServer;

/**
 * Base of the app's tests: the app on a fresh install, against the servers' stand-in on this machine.
 */
@RunWith(AppTestBase.Runner.class)
public abstract class AppTestBase {

    /**
     * Robolectric, with the stand-in's classes taken from outside the sandboxes: a test class with its own
     * configuration (another sandbox) talks to the same stand-in and reads the same state.
     */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // the class entry also keeps these sandboxes apart from plain Robolectric tests' (the package
            // entry doesn't count when Robolectric looks for a sandbox to reuse)
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("stub.server").doNotAcquireClass(StubServer.class.getName()).build();
        }
    }

    @BeforeClass
    public static void startServers() {
        StubServer.start();
    }

    @Before
    public void freshInstall() {
        StubServer.reset();
        HttpClientHolder.release();
    }

    /** Runs the main looper until the condition holds, as responses arrive from the network threads. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent());
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** Waits until the activity starts another screen, checks its class, and returns the intent. */
    protected static Intent waitForScreen(final Activity from, Class<? extends Activity> expected) {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** Opens the screen an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Intent intent) {
        try {
            return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The crop screen the activity started, opened as Android opens it: once its frame is up DONE is tapped,
     * and its result goes back to the activity. Returns the cropped file.
     */
    protected static File crop(Activity asker) {
        Intent request = waitForScreen(asker, CropImageActivity.class);
        CropImageActivity crop = follow(request);
        // "Please wait…" is shown until the frame is up
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        crop.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick();
        waitFor(crop::isFinishing);
        shadowOf(asker).receiveResult(request, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        return new File(((Uri) request.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
    }

    /** Adds questions numbered from..to, of this type and answered by nobody, to page 2 of the graded assignment a4. */
    protected static void addQuestionsToA4(int from, int to, String type) {
        State.Resource page2 = StubServer.state().assignment("a4").resources.get(1);
        for (int no = from; no <= to; no++) {
            State.Question question = new State.Question();
            question.id = "a4q" + no;
            question.no = String.valueOf(no);
            question.type = type;
            page2.questions.add(question);
        }
    }

    /** Logs in through the login screen, as a user does, and returns the main screen's intent. */
    protected static Intent logIn(String phone, String password) {
        LoginActivity login = open(LoginActivity.class);
        // the user is on the login screen now: screens started before it are behind
        while (shadowOf(login).getNextStartedActivity() != null) {
        }
        type(login, R.id.et_phone_num, phone);
        type(login, R.id.et_pass_num, password);
        tap(login, R.id.bt_login);
        return waitForScreen(login, MainActivity.class);
    }

    /** The data rows a list shows, without its header and footer views. */
    protected static int rows(ListView list) {
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at this position, scrolled into view as a user would. */
    protected static View row(ListView list, int position) {
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Presses the row at this position and holds the finger there until the list takes it as a long press. */
    protected static void longPress(ListView list, int position) {
        View row = row(list, position);
        long t = SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the list to its end and pulls it up, as a finger does: the next page loads. */
    protected static void pullUp(PullToRefreshBase<ListView> pull) {
        ListView list = pull.getRefreshableView();
        list.setSelection(list.getAdapter().getCount() - 1);
        drag(pull, pull.getHeight() - 20, -40);
    }

    /** Scrolls the list to its top and pulls it down, as a finger does: the list reloads. */
    protected static void pullDown(PullToRefreshBase<ListView> pull) {
        pull.getRefreshableView().setSelection(0);
        drag(pull, 20, 40);
    }

    private static void drag(View view, float y, float step) {
        shadowOf(Looper.getMainLooper()).idle();
        float x = view.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + 10 * step, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown view under root whose text is exactly this (null if none), as a user looks for it. */
    protected static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static TextView findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }
}
