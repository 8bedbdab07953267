/*
 * Reacts to submitting the objective answers. When the reply's success is "true" it opens
 * CheckSubjectiveActivity for the same assignment, passing assignmentId as "arg_assignment_id".
 * Any other reply does nothing here.
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.Context;
import android.content.Intent;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.CheckObjectiveResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * 选择题，填空题提交回调
 */
class ObjectiveSubmitResponseHandler extends JsonResponseHandler<CheckObjectiveResponse> {

    final CheckObjectiveActivity activity;

    ObjectiveSubmitResponseHandler(CheckObjectiveActivity activity, Type type,
                                   Context context) {
        super(type, context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] rawJsonBytes) {
        super.onSuccess(statusCode, headers, rawJsonBytes);
        if ("true".equals(getResult().getSuccess())) {
            Intent intent = new Intent(activity, CheckSubjectiveActivity.class);
            intent.putExtra("arg_assignment_id", activity.assignmentId);
            // Started for a result with request code 0, so CheckObjectiveActivity's
            // onActivityResult is called when the subjective check ends.
            activity.startActivityForResult(intent, 0);
        }
    }
}
