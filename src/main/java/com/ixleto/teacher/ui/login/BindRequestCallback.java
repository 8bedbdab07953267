/*
 * Handles the JSON reply to a request sent from BindRegisterActivity. The parent handler parses
 * the body into a BaseResponse, and the activity then shows the server's message whether or not
 * the success flag is "true".
 */
package com.ixleto.teacher.ui.login;

import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.BaseResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class BindRequestCallback extends JsonResponseHandler<BaseResponse> {
    final BindRegisterActivity activity;

    BindRequestCallback(BindRegisterActivity activity, Type type, Context context) {
      super(type, context);
      this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
      // The parent call has to come first, because it fills the result that getResult reads below.
      super.onSuccess(statusCode, headers, responseBody);
      // A reply that does not parse has no message to show.
      if(getResult() == null){
        return;
      }
      if("true".equals(getResult().getSuccess())){
        activity.showMessage(getResult().getMsg());
      }else {
        activity.showMessage(getResult().getMsg());
      }
    }
  }
