/*
 * Handles the feedback submission response. A result whose success is "true" thanks the user and
 * closes MyFeedbackActivity. A missing result, or any other success value, shows a failure message
 * and keeps the screen open so the text can be sent again.
 */
package com.ixleto.teacher.ui.me;

import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.BaseResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * 提交反馈意见异步处理函数
 */
class FeedbackSubmitResponseHandler extends JsonResponseHandler<BaseResponse> {
    final MyFeedbackActivity feedbackActivity;

    FeedbackSubmitResponseHandler(MyFeedbackActivity feedbackActivity, Type type, Context context) {
        super(type, context);
        this.feedbackActivity = feedbackActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                  byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);

        // A null result is treated as failure too.
        if (getResult() != null) {
            if ("true".equals(getResult().getSuccess())) {
                feedbackActivity.showMessage("谢谢您的意见");
                feedbackActivity.finish();
            } else {
                feedbackActivity.showMessage("提交意见失败");
            }
        } else {
            feedbackActivity.showMessage("提交意见失败");
        }

    }
}
