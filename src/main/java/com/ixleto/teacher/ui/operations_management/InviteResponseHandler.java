/*
 * Handles the reply to inviting a person to a question. On success it shows an invited toast and
 * closes the invite screen. Any other reply leaves the screen open and shows no message.
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.BaseResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class InviteResponseHandler extends JsonResponseHandler<BaseResponse> {
   final InviteParsingActivity activity;
    InviteResponseHandler(InviteParsingActivity parent,Type type,Context context){
        super(type,context);
        activity=parent;
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        if ("true".equals(getResult().getSuccess())) {
           activity.showMessage("成功邀请");
            // The screen closes only after a confirmed invite, so a failed invite can be retried
            // from the same list.
            activity.finish();
        }
    }
}
