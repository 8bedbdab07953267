/*
 * Handles the reply to a change-binding request from ChangeBindInfoActivity. When the success
 * field equals "true", it shows a message asking the user to log in again, starts LoginActivity
 * and finishes the current screen; any other value shows a failure message.
 */
package com.ixleto.teacher.ui.me;

import android.content.Context;
import android.content.Intent;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.BaseResponse;
import com.ixleto.teacher.ui.login.LoginActivity;

import java.lang.reflect.Type;

import org.apache.http.Header;

class ChangeBindInfoHandler extends JsonResponseHandler<BaseResponse> {

    final ChangeBindInfoActivity activity;

    ChangeBindInfoHandler(ChangeBindInfoActivity activity, Type type, Context context) {
        super(type, context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        if ("true".equals(getResult().getSuccess())) {
            activity.showMessage("修改绑定成功请重新登录");
            Intent intent = new Intent();
            intent.setClass(activity, LoginActivity.class);
            activity.startActivity(intent);
            // Finishing after starting the login screen takes this screen off the back stack, so
            // back does not return to the old binding form.
            activity.finish();
        } else {
            activity.showMessage("修改绑定信息失败");
        }
    }

}
