/*
 * Handles the reply to saving a question's parse: a success of "true" shows a saved message and
 * closes IParseActivity, and any other value leaves the screen open without a message.
 */
package com.ixleto.teacher.ui.operations_management;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.BaseResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class SaveParseHandler extends JsonResponseHandler<BaseResponse> {
    final IParseActivity activity;

    SaveParseHandler(IParseActivity activity, Type type) {
        // Unlike the other JsonResponseHandler subclasses here, this one passes no Context to the
        // base constructor.
        super(type);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] rawJsonResponse) {
        super.onSuccess(statusCode, headers, rawJsonResponse);
        //请求成功
        if ("true".equals(getResult().getSuccess())) {
            activity.showMessage("保存成功");
            activity.finish();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
