/*
 * Finishes the user-binding step. After the parent parses the reply into a BaseResponse, a success
 * flag of "true" opens LoginActivity; a missing result or any other flag shows a binding-failed
 * message through the activity.
 */
package com.ixleto.teacher.ui.login;

import android.content.Context;
import android.content.Intent;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.BaseResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class BindUserCallback extends JsonResponseHandler<BaseResponse> {
    final BindRegisterActivity activity;

    BindUserCallback(BindRegisterActivity activity, Type type, Context context) {
      super(type, context);
      this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
      super.onSuccess(statusCode, headers, responseBody);
      // Putting the literal first keeps a null success flag from throwing, and a null result
      // short-circuits before getSuccess is called.
      if(getResult() != null && "true".equals(getResult().getSuccess())){
        Intent intent = new Intent();
        intent.setClass(activity,LoginActivity.class);
        // BindRegisterActivity is not finished here, so it stays on the back stack beneath the
        // login screen.
        activity.startActivity(intent);
      }else {
        activity.showMessage("绑定用户失败");
      }
    }
  }
