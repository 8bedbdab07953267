/*
 * Handles the reply to the request that marks grading complete: a parsed success of "true" shows a
 * completion message and closes CheckSubjectiveActivity, and any other value leaves the screen
 * open.
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.BaseResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class CorrectionCompleteHandler extends JsonResponseHandler<BaseResponse> {
    final CheckSubjectiveActivity activity;

    CorrectionCompleteHandler(CheckSubjectiveActivity activity, Type type, Context context) {
        super(type, context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] rawJsonResponse) {
        // getResult is read only after super.onSuccess has handled the raw body.
        super.onSuccess(statusCode, headers, rawJsonResponse);
        // Comparing against the literal "true" means a null success value counts as failure
        // instead of throwing.
        if ("true".equals(getResult().getSuccess())) {
            //批改作业完成
            activity.showMessage("批改作业完成");
            activity.finish();
        }
    }
}
