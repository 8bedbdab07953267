/*
 * Changes a logged-in teacher's account data from the settings screen: bind info, password and
 * phone number. Each change is checked on StubServer and in the saved preferences, and each sends
 * the user back to login, after which the old credentials are refused and the new ones work. A
 * wrong SMS code, a wrong password and a phone number taken in the meantime are refused without
 * leaving the screen. A last test checks how the loading dialog pairs its show and hide calls. The
 * settings and refused helpers hold the navigation and the failed-login check the tests build on.
 */
package com.ixleto.teacher.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.ixleto.teacher.AppTestBase;
import com.ixleto.teacher.R;
import com.ixleto.teacher.ui.MainActivity;
import com.ixleto.teacher.ui.login.LoginActivity;
import com.zenmevan.app.AppContext;
import com.zenmevan.util.OssConfigUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

public class AccountChangeTest extends AppTestBase {

    /** Logs in and opens the settings from the Me tab. */
    static SettingActivity settings(String phone, String password) {
        // logIn hands back an intent for the main screen; following it gives the live
        // MainActivity, whose Me tab is waited for before the settings icon is tapped.
        MainActivity main = follow(logIn(phone, password));
        SettingTest.meTab(main);
        tap(main, R.id.iv_setting);
        return follow(waitForScreen(main, SettingActivity.class));
    }

    /** Logging in with these is refused on the login screen. */
    static void refused(String phone, String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_phone_num, phone);
        type(login, R.id.et_pass_num, password);
        tap(login, R.id.bt_login);
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No next started activity means the login screen stayed where it was; this is checked
        // only after the refusal toast, so the server's answer has already been handled.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void newBindInfoIsKeptAndShownAfterLoggingInAgain() {
        SettingActivity settings = settings("13812345678", "123456");
        tap(settings, R.id.ll_change_bind_info);
        ChangeBindInfoActivity change = follow(waitForScreen(settings, ChangeBindInfoActivity.class));
        // Waits for the current bind info to load from the server before any field is edited.
        waitFor(() -> "实验中学".equals(change.schoolName.getText().toString()));
        type(change, R.id.et_name, "王丽华");
        type(change, R.id.et_id_num, "110105199001011232");
        // A wrong account password makes the server refuse the change, and the screen has to stay
        // open for another try.
        type(change, R.id.et_password, "654321");
        tap(change, R.id.text_right2);
        waitFor(() -> "修改绑定信息失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());

        type(change, R.id.et_password, "123456");
        tap(change, R.id.text_right2);
        waitForScreen(change, LoginActivity.class);
        assertEquals("修改绑定成功请重新登录", ShadowToast.getTextOfLatestToast());
        // The server state is read under the StubServer class lock.
        synchronized (StubServer.class) {
            assertEquals("110105199001011232", StubServer.state().teacher("t1").idnumber);
        }
        MainActivity main = follow(logIn("13812345678", "123456"));
        assertEquals("王丽华", SettingTest.text(SettingTest.meTab(main), R.id.tv_name));
    }

    @Test
    public void aNewPasswordSetWithAnSmsCodeWorksAndTheOldOneIsRefused() {
        SettingActivity settings = settings("13812345678", "123456");
        tap(settings, R.id.ll_change_password);
        ChangePasswordActivity change = follow(waitForScreen(settings, ChangePasswordActivity.class));
        type(change, R.id.et_phone_num, "13812345678");
        tap(change, R.id.getValidate);
        waitFor(() -> StubServer.smsCode("13812345678") != null);
        type(change, R.id.et_pass_num, "new2468");
        // The code is picked so that it surely differs from the one sent: 000000, or 111111 when
        // the real code is 000000.
        type(change, R.id.check_num, "000000".equals(StubServer.smsCode("13812345678")) ? "111111" : "000000");
        tap(change, R.id.text_right2);
        waitFor(() -> "验证码输入错误".equals(ShadowToast.getTextOfLatestToast()));

        type(change, R.id.check_num, StubServer.smsCode("13812345678"));
        tap(change, R.id.text_right2);
        waitForScreen(change, LoginActivity.class);
        // The new password is saved in the preferences too; refused then shows that the old one no
        // longer logs in.
        assertEquals("new2468", OssConfigUtil.getString(AppContext.getInstance(), "password"));
        refused("13812345678", "123456");
        logIn("13812345678", "new2468");
    }

    @Test
    public void aNewPhoneSetWithAnSmsCodeLogsInAndTheOldOneNoLonger() {
        SettingActivity settings = settings("13812345678", "123456");
        tap(settings, R.id.ll_change_phone);
        ChangePhoneActivity change = follow(waitForScreen(settings, ChangePhoneActivity.class));
        type(change, R.id.et_phone_num, "13700001111");
        tap(change, R.id.tv_getValidate);
        waitFor(() -> StubServer.smsCode("13700001111") != null);
        type(change, R.id.check_num, StubServer.smsCode("13700001111"));
        tap(change, R.id.text_right2);
        waitForScreen(change, LoginActivity.class);
        assertEquals("修改手机号成功", ShadowToast.getTextOfLatestToast());
        // The saved phone preference already holds the new number before the teacher logs in
        // again.
        assertEquals("13700001111", OssConfigUtil.getString(AppContext.getInstance(), "phone_num"));
        refused("13812345678", "123456");
        logIn("13700001111", "123456");
    }

    @Test
    public void aNewPhoneBoundByAnotherTeacherMeanwhileIsRefusedAndTheOldOneKept() {
        SettingActivity settings = settings("13812345678", "123456");
        tap(settings, R.id.ll_change_phone);
        ChangePhoneActivity change = follow(waitForScreen(settings, ChangePhoneActivity.class));
        type(change, R.id.et_phone_num, "13700001111");
        tap(change, R.id.tv_getValidate);
        waitFor(() -> StubServer.smsCode("13700001111") != null);
        // The number is given to teacher t3 on the server between the code being sent and the
        // change being submitted, so the clash only shows up at submission.
        synchronized (StubServer.class) {
            StubServer.state().teacher("t3").phone = "13700001111";
        }
        type(change, R.id.check_num, StubServer.smsCode("13700001111"));
        tap(change, R.id.text_right2);
        waitFor(() -> "该手机号已被绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(change).getNextStartedActivity());
        assertFalse(change.isFinishing());
        // The refused change leaves the saved phone number as it was.
        assertEquals("13812345678", OssConfigUtil.getString(AppContext.getInstance(), "phone_num"));
    }

    @Test
    public void aLoadingShownTwiceGoesWithOneHideAndOneLeftShowingGoesWithTheScreen() {
        // setup() takes the screen through create, start and resume, so it can show its dialogs
        // directly.
        ActivityController<ChangePasswordActivity> screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup();
        screen.get().showLoading();
        Dialog first = ShadowDialog.getLatestDialog();
        screen.get().showLoading();
        // Two shows followed by a single hide leave the first dialog hidden, so the shows are not
        // counted against the hides.
        screen.get().hideLoading();
        assertFalse(first.isShowing());
        screen.get().showLoading();
        // Destroying the screen while a loading dialog is still up must leave that latest dialog
        // hidden.
        screen.pause().stop().destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
