/*
 * Handles the server reply to an analysis delete request and shows a success message only when the
 * reply's success field is the string "true"; other replies show nothing here.
 */
package com.ixleto.teacher.ui.me;

import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.BaseResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class DeleteAnalysisResponseHandler extends JsonResponseHandler<BaseResponse> {

    final MyAnalysisActivity activity;

    DeleteAnalysisResponseHandler(MyAnalysisActivity activity, Type type, Context context) {
        super(type, context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        if("true".equals(getResult().getSuccess())) {
            activity.showMessage("删除成功");
        }
    }
}
