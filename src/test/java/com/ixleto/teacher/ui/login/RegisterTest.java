/*
 * Walks through teacher registration in two screens. The first checks a name and ID number and
 * confirms the teacher the server finds, which saves that teacher's account id. The second binds a
 * phone and a password with an SMS code, after which the teacher logs in with them. Step two seeds
 * account_id itself, so it does not rely on step one having run.
 */
package com.ixleto.teacher.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.TextView;

import com.ixleto.teacher.AppTestBase;
import com.ixleto.teacher.R;
import com.zenmevan.app.AppContext;
import com.zenmevan.util.OssConfigUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

public class RegisterTest extends AppTestBase {

    @Test
    public void stepOneChecksTheIdNumberAndConfirmsTheTeacherFoundOnTheServer() {
        TeacherRegisterActivity register = open(TeacherRegisterActivity.class);
        type(register, R.id.et_name, "张敏");
        type(register, R.id.et_id_num, "320106199009124318");
        tap(register, R.id.bt_next);
        // The first ID number differs from the accepted one only in its last digit and is refused
        // with a toast whose text is not pinned here.
        assertNotEquals("", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_id_num, "320106199009124317");
        tap(register, R.id.bt_next);
        TextView name = register.nameInfoText;
        waitFor(() -> "张敏".equals(name.getText().toString()));
        // The confirm control is looked up from the name text's root view, so it is taken from the
        // same window that shows the found name.
        name.getRootView().findViewById(R.id.tv_right_message).performClick();
        waitForScreen(register, BindRegisterActivity.class);
        assertEquals("t3", OssConfigUtil.getString(AppContext.getInstance(), "account_id"));
    }

    @Test
    public void stepTwoBindsPhoneAndPasswordWithAnSmsCodeAndThenTheyLogIn() {
        OssConfigUtil.putString(AppContext.getInstance(), "account_id", "t3");
        BindRegisterActivity bind = open(BindRegisterActivity.class);
        type(bind, R.id.bindUserPhone, "13711112222");
        tap(bind, R.id.getValidate);
        waitFor(() -> StubServer.smsCode("13711112222") != null);
        // The code is picked so that it surely differs from the one sent: 000000, or 111111 when
        // the real code is 000000.
        type(bind, R.id.check_num, "000000".equals(StubServer.smsCode("13711112222")) ? "111111" : "000000");
        type(bind, R.id.password_num, "newpass1");
        tap(bind, R.id.bt_next);
        waitFor(() -> "验证码输入错误".equals(ShadowToast.getTextOfLatestToast()));
        type(bind, R.id.check_num, StubServer.smsCode("13711112222"));
        tap(bind, R.id.bt_next);
        waitForScreen(bind, LoginActivity.class);
        logIn("13711112222", "newpass1");
        assertEquals("t3", OssConfigUtil.getString(AppContext.getInstance(), "account_id"));
    }
}
