/*
 * Starts the app from the splash screen as a user would and follows each screen it opens. On a
 * fresh install the path runs through the guide and the login screen to the main screen. With the
 * guide marked as seen, the splash screen goes to the login or the main screen, depending on
 * whether a saved login is still accepted.
 */
package com.ixleto.teacher.ui.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ixleto.teacher.AppTestBase;
import com.ixleto.teacher.R;
import com.ixleto.teacher.ui.MainActivity;
import com.zenmevan.app.AppContext;
import com.zenmevan.util.OssConfigUtil;
import com.zenmevan.util.UserSession;

import org.junit.Test;

/** The launcher, as a user starts the app; README's start command runs this and prints each screen. */
public class StartTest extends AppTestBase {

    private static void show(String screen) {
        System.out.println("screen: " + screen);
    }

    @Test
    public void aFreshInstallShowsTheGuideThenTheLoginScreenThenTheMainScreen() {
        show("SplashActivity");
        Intent guide = waitForScreen(open(SplashActivity.class), GuideActivity.class);
        show("GuideActivity");
        GuideActivity guideActivity = follow(guide);
        tap(guideActivity, R.id.splash_layout_skip_tv);
        Intent login = waitForScreen(guideActivity, LoginActivity.class);
        show("LoginActivity");
        follow(login);
        logIn("13812345678", "123456");
        show("MainActivity");
    }

    @Test
    public void aSavedLoginLogsInAgainAndWithoutOneTheLoginScreenOpens() {
        // Marking the guide as seen makes the splash screen skip it; with no saved login it then
        // opens the login screen.
        OssConfigUtil.save(AppContext.getInstance(), "is_first_guide", false);
        waitForScreen(open(SplashActivity.class), LoginActivity.class);
        UserSession.saveLogin("13812345678", "123456", "t1");
        // A saved login that the server accepts goes straight to the main screen and sets the
        // current user's id.
        waitForScreen(open(SplashActivity.class), MainActivity.class);
        assertEquals("t1", AppContext.getInstance().getUserInfo().getId());
        // A saved login whose password the server refuses sends the user back to the login screen
        // instead of the main one.
        UserSession.saveLogin("13812345678", "wrong", "t1");
        waitForScreen(open(SplashActivity.class), LoginActivity.class);
    }
}
