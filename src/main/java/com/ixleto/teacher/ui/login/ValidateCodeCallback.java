/*
 * Gates binding on the verification code. A parsed BaseResponse with success "true" calls
 * BindRegisterActivity.submitBind; a null result or any other flag shows a wrong-code message, and
 * nothing is submitted.
 */
package com.ixleto.teacher.ui.login;

import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.BaseResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class ValidateCodeCallback extends JsonResponseHandler<BaseResponse> {
    final BindRegisterActivity activity;

    ValidateCodeCallback(BindRegisterActivity activity, Type type, Context context) {
      super(type, context);
      this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
      super.onSuccess(statusCode, headers, responseBody);
      // Putting the literal first keeps a missing success flag from throwing.
      if(getResult() != null && "true".equals(getResult().getSuccess())){
        activity.submitBind();
      }else{
        activity.showMessage("验证码输入错误");
      }
    }
  }
