package com.ixleto.teacher.ui.operations_management;

import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.BaseResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * 练习本添加第二步，请求回调
 */
class AddWorkBookSecondResponseHandler extends JsonResponseHandler<BaseResponse> {

    final AddWorkBookSecondActivity activity;

    AddWorkBookSecondResponseHandler(AddWorkBookSecondActivity activity, Type type,
                                     Context context) {
        super(type, context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] rawJsonBytes) {
        super.onSuccess(statusCode, headers, rawJsonBytes);
        // Only a success value of exactly "true" publishes the assignment; any other value,
        // including null, leaves the screen unchanged.
        if ("true".equals(getResult().getSuccess())) {
            activity.publishAssignment();
        }
    }

}
