/*
 * Ends the password reset. When the parsed BaseResponse reports "true", it stores the newly
 * entered password under the "password" key and opens LoginActivity; a null result or any other
 * flag shows a reset-failed message.
 */
package com.ixleto.teacher.ui.login;

import android.content.Context;
import android.content.Intent;

import com.zenmevan.app.AppContext;
import com.zenmevan.app.JsonResponseHandler;
import com.zenmevan.util.OssConfigUtil;
import com.ixleto.teacher.entity.BaseResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class ResetPasswordCallback extends JsonResponseHandler<BaseResponse> {
    final ForgetPasswordActivity activity;

    ResetPasswordCallback(ForgetPasswordActivity activity, Type type, Context context) {
      super(type, context);
      this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
      super.onSuccess(statusCode, headers, responseBody);
      if(getResult() != null && "true".equals(getResult().getSuccess())){
        // The password is read from the passwordNum field at the moment the reply arrives.
        OssConfigUtil.putString(AppContext.getInstance(), "password", activity.passwordNum.getText().toString());
        Intent intent = new Intent();
        intent.setClass(activity,LoginActivity.class);
        // ForgetPasswordActivity is not finished, so it stays on the back stack beneath the login
        // screen.
        activity.startActivity(intent);
      }else {
        activity.showMessage("重置密码失败");
      }
    }
  }
