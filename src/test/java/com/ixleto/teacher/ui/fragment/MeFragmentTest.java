/*
 * Checks the profile page, page 3 of the main pager. The teacher's name, id, school and unread
 * count come from the server, and each entry row opens its own screen. A result code of 32 from
 * settings sends the app back to login and finishes the main screen.
 */
package com.ixleto.teacher.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixleto.teacher.AppTestBase;
import com.ixleto.teacher.R;
import com.ixleto.teacher.ui.MainActivity;
import com.ixleto.teacher.ui.login.LoginActivity;
import com.ixleto.teacher.ui.me.GradeCommentListActivity;
import com.ixleto.teacher.ui.me.MyAnalysisActivity;
import com.ixleto.teacher.ui.me.MyCollectionActivity;
import com.ixleto.teacher.ui.me.MyFeedbackActivity;
import com.ixleto.teacher.ui.me.SettingActivity;

import org.junit.Test;

public class MeFragmentTest extends AppTestBase {

    private static String text(MeFragment me, int id) {
        return ((TextView) me.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void theTeachersInfoAndUnreadCountShowAndTheEntriesOpenTheirScreens() {
        MainActivity main = follow(logIn("13812345678", "123456"));
        tap(main, R.id.id_indicator_user);
        MeFragment me = (MeFragment) main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.id_viewpager + ":3");
        // The name and the badge's visibility are awaited together because both stay unset until
        // the server has answered.
        waitFor(() -> "王丽".equals(text(me, R.id.tv_name))
                && me.getView().findViewById(R.id.tv_message_count).getVisibility() == View.VISIBLE);
        assertEquals("t1", text(me, R.id.tv_id));
        assertEquals("实验中学", text(me, R.id.tv_school_name));
        assertEquals("1", text(me, R.id.tv_message_count));

        tap(main, R.id.linearLayout_message);
        waitForScreen(main, GradeCommentListActivity.class);
        tap(main, R.id.linearLayout_collection);
        waitForScreen(main, MyCollectionActivity.class);
        tap(main, R.id.linearLayout_analysis);
        waitForScreen(main, MyAnalysisActivity.class);
        tap(main, R.id.linearLayout_questions);
        waitForScreen(main, MyFeedbackActivity.class);
        tap(main, R.id.iv_setting);
        // Settings gets the teacher's name as an extra, and its intent is kept so a result can be
        // returned for it.
        Intent settings = waitForScreen(main, SettingActivity.class);
        assertEquals("王丽", settings.getStringExtra("arg_name"));

        // settings answers 32 after a logout
        shadowOf(main).receiveResult(settings, 32, null);
        waitForScreen(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }
}
