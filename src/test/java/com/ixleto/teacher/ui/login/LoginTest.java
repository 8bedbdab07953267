/*
 * Checks the login screen's own input checks and the credential check done by StubServer, and that
 * the push device token gathered on the splash screen reaches the server with the login. Each step
 * reads its outcome from the latest toast, the saved preferences or the server's teacher record.
 */
package com.ixleto.teacher.ui.login;

import static org.junit.Assert.assertEquals;

import com.ixleto.teacher.AppTestBase;
import com.ixleto.teacher.R;
import com.ixleto.teacher.ui.MainActivity;
import com.zenmevan.app.AppContext;
import com.zenmevan.util.OssConfigUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

public class LoginTest extends AppTestBase {

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefusedAndTheRightOneOpensTheMainScreen() {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.bt_login);
        assertEquals("帐号不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone_num, "13812345678");
        tap(login, R.id.bt_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_pass_num, "654321");
        tap(login, R.id.bt_login);
        // Only the server judges the password, so this toast comes later and must be waited for;
        // the empty account_id afterwards shows that nothing was saved for the refused login.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", OssConfigUtil.getString(AppContext.getInstance(), "account_id"));

        logIn("13812345678", "123456");
        assertEquals("t1", OssConfigUtil.getString(AppContext.getInstance(), "account_id"));
        assertEquals("123456", OssConfigUtil.getString(AppContext.getInstance(), "password"));
    }

    @Test
    public void theDeviceTokenFromPushRegistrationIsSentAtLogin() {
        SplashActivity splash = open(SplashActivity.class);
        // The token is stored some time after the splash screen opens, so the test waits for it
        // before comparing it with the one the splash screen holds.
        waitFor(() -> !OssConfigUtil.getString(AppContext.getInstance(), "umeng_device_token").isEmpty());
        String token = OssConfigUtil.getString(AppContext.getInstance(), "umeng_device_token");
        assertEquals(token, splash.deviceToken);
        logIn("13812345678", "123456");
        // The server's teacher record for t1 takes the same token as its device id once the login
        // has gone through.
        assertEquals(token, StubServer.state().teacher("t1").deviceId);
    }
}
