/*
 * Completes a password change. When success is "true", it saves the new password text under
 * "password", tells the user to log in again, opens LoginActivity and finishes
 * ChangePasswordActivity. Any other value shows a failure message and stays on the screen.
 */
package com.ixleto.teacher.ui.me;

import android.content.Context;
import android.content.Intent;

import com.zenmevan.app.AppContext;
import com.zenmevan.app.JsonResponseHandler;
import com.zenmevan.util.OssConfigUtil;
import com.ixleto.teacher.entity.BaseResponse;
import com.ixleto.teacher.ui.login.LoginActivity;

import java.lang.reflect.Type;

import org.apache.http.Header;

class PasswordChangeResponseHandler extends JsonResponseHandler<BaseResponse> {
    final ChangePasswordActivity activity;

    PasswordChangeResponseHandler(ChangePasswordActivity activity, Type type,
                                  Context context) {
        super(type, context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                  byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        if ("true".equals(getResult().getSuccess())) {

            // The password is read from the input field when the response arrives, so the field
            // must still hold the submitted value.
            OssConfigUtil.putString(AppContext.getInstance(), "password",
                    activity.passwordNum.getText().toString());

            activity.showMessage("修改成功请重新登录");
            Intent intent = new Intent();
            intent.setClass(activity, LoginActivity.class);
            // No intent flags are set, so earlier activities stay on the back stack beneath
            // LoginActivity.
            activity.startActivity(intent);
            activity.finish();
        } else {

            activity.showMessage("修改密码失败");

        }
    }
}
