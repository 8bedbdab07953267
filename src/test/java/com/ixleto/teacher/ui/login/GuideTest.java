/*
 * Drives the first-run guide: its pager holds two pages, the next button moves to the second page,
 * and the done button leads on to the login screen.
 */
package com.ixleto.teacher.ui.login;

import static org.junit.Assert.assertEquals;

import com.ixleto.teacher.AppTestBase;
import com.ixleto.teacher.R;

import org.junit.Test;

public class GuideTest extends AppTestBase {

    @Test
    public void nextTurnsThePageAndDoneOpensTheLoginScreen() {
        GuideActivity guide = open(GuideActivity.class);
        assertEquals(2, guide.viewPager.getAdapter().getCount());
        tap(guide, R.id.splash_layout_next_btn);
        assertEquals(1, guide.viewPager.getCurrentItem());
        tap(guide, R.id.splash_layout_done_tv);
        waitForScreen(guide, LoginActivity.class);
    }
}
