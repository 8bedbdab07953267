/*
 * Logs the seeded teacher in and checks the main screen. The pager has four pages, ignores swipes
 * and changes only through the indicator taps. A first back press shows a toast instead of
 * finishing. The upload settings reach OssConfigUtil once the server has answered.
 */
package com.ixleto.teacher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.MotionEvent;

import com.ixleto.teacher.AppTestBase;
import com.ixleto.teacher.R;
import com.zenmevan.app.AppContext;
import com.zenmevan.util.OssConfigUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {

    @Test
    public void fourTabsSwitchByTappingOnALockedPagerAndTheFirstBackPressAsksAgain() {
        MainActivity main = follow(logIn("13812345678", "123456"));
        // a swipe doesn't move the locked pager
        assertFalse(main.getViewPager().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        // Indicator ids don't map to pages in name order: user is page 3, guide is page 2 and home
        // is page 0.
        assertEquals(4, main.getViewPager().getAdapter().getCount());
        tap(main, R.id.id_indicator_user);
        assertEquals(3, main.getViewPager().getCurrentItem());
        tap(main, R.id.id_indicator_guide);
        assertEquals(2, main.getViewPager().getCurrentItem());
        tap(main, R.id.id_indicator_home);
        assertEquals(0, main.getViewPager().getCurrentItem());

        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // OssManager was started: the upload settings came from the server
        waitFor(() -> !OssConfigUtil.getString(AppContext.getInstance(), "oss_bucket_name").isEmpty());
        assertEquals("teacher/t1", OssConfigUtil.getString(AppContext.getInstance(), "oss_start_with"));
    }
}
