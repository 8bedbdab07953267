/*
 * Completes grading in CheckObjectiveActivity. When the reply's success is "true" it shows a
 * completion message, returns RESULT_OK and closes the activity. Any other reply leaves the screen
 * open.
 */
package com.ixleto.teacher.ui.operations_management;

import android.app.Activity;
import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.BaseResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * 批改完成请求回调
 */
class ObjectiveGradeDoneHandler extends JsonResponseHandler<BaseResponse> {

    final CheckObjectiveActivity activity;

    ObjectiveGradeDoneHandler(CheckObjectiveActivity activity, Type type,
                              Context context) {
        super(type, context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] rawJsonBytes) {
        super.onSuccess(statusCode, headers, rawJsonBytes);
        if ("true".equals(getResult().getSuccess())) {
            activity.showMessage("批改作业完成");
            // RESULT_OK is set before finish so that the starting activity receives it in
            // onActivityResult.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
