/*
 * Completes a phone-number change. On a "true" result it saves the new number under "phone_num",
 * reports success, opens LoginActivity and finishes ChangePhoneActivity. Any other result leaves
 * the screen open.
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

class PhoneChangeResponseHandler extends JsonResponseHandler<BaseResponse> {
    final ChangePhoneActivity activity;
    /**
     * The number is passed in when the request is made rather than read from the field later, so
     * edits made after submitting do not change what is stored.
     */
    final String phone;

    PhoneChangeResponseHandler(ChangePhoneActivity activity, Type type,
                               Context context, String phone) {
        super(type, context);
        this.activity = activity;
        this.phone=phone;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                  byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        // A refusal is shown by the base handler (its msg); the number is kept only on success.
        if (getResult() != null && "true".equals(getResult().getSuccess())) {
            OssConfigUtil.putString(AppContext.getInstance(), "phone_num", phone);

            activity.showMessage("修改手机号成功");

            Intent intent = new Intent();
            intent.setClass(activity, LoginActivity.class);
            activity.startActivity(intent);
            // Finishing here keeps ChangePhoneActivity from reappearing when back is pressed on
            // the login screen.
            activity.finish();
        }
    }
}
