/*
 * Runs the second step of a phone change. When the code check returns "true", it submits the
 * change using the code and the new number from the activity's fields. A missing or other result
 * shows a wrong-code message.
 */
package com.ixleto.teacher.ui.me;

import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.BaseResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class PhoneValidateResponseHandler extends JsonResponseHandler<BaseResponse> {
    final ChangePhoneActivity activity;

    PhoneValidateResponseHandler(ChangePhoneActivity activity, Type type,
                                 Context context) {
        super(type, context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                  byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        if (getResult() != null && "true".equals(getResult().getSuccess())) {
            // The code goes first and the phone second, and both are read from their fields at
            // this moment.
            activity.submitChangePhone(activity.valideNum.getText().toString(),activity.userPhone.getText().toString());
        } else {
            activity.showMessage("验证码输入错误");
        }

    }
}
