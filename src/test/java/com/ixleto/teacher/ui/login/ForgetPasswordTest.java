/*
 * Resets the seeded teacher's password with an SMS code. It then checks that the old password is
 * refused, that the new one logs in and that the new one is kept in the stored settings.
 */
package com.ixleto.teacher.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.ixleto.teacher.AppTestBase;
import com.ixleto.teacher.R;
import com.zenmevan.app.AppContext;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

public class ForgetPasswordTest extends AppTestBase {

    @Test
    public void anSmsCodeSetsANewPasswordAndOnlyTheNewOneLogsIn() {
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class);
        type(forget, R.id.forget_user_phone, "13812345678");
        tap(forget, R.id.getValidate);
        // The code is read back from the stub server once it has been sent, then typed into the
        // form with the new password.
        waitFor(() -> StubServer.smsCode("13812345678") != null);
        type(forget, R.id.valide_num, StubServer.smsCode("13812345678"));
        type(forget, R.id.password_num, "fresh789");
        tap(forget, R.id.bt_next);
        waitForScreen(forget, LoginActivity.class);

        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_phone_num, "13812345678");
        type(login, R.id.et_pass_num, "123456");
        tap(login, R.id.bt_login);
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refused login starts no activity, so the app stays on the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        logIn("13812345678", "fresh789");
        assertEquals("fresh789", com.zenmevan.util.OssConfigUtil.getString(AppContext.getInstance(), "password"));
    }
}
