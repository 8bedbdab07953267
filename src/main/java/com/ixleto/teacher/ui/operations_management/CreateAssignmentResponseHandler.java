/*
 * Reacts to the create-assignment reply. On success it opens the second workbook screen with the
 * new assignment id, the typed name and the chosen subject name, then closes this screen.
 * Otherwise it shows the server's message.
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.Intent;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.CresteAssigmentResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class CreateAssignmentResponseHandler extends JsonResponseHandler<CresteAssigmentResponse> {
    final AddWorkBookFirstActivity activity;
    CreateAssignmentResponseHandler(AddWorkBookFirstActivity a,Type type){
        super(type);
        activity =a;
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        if ("true".equals(getResult().getSuccess())) {
            // The activity's upload loading dialog is dismissed only on success; on failure just
            // the server message is shown.
            activity.hideLoading();
            Intent intent = new Intent(activity, AddWorkBookSecondActivity.class);
            intent.putExtra("arg_assignment_id", getResult().getAttributes().getAssignment_id());
            // The name and subject are read from the activity when the reply arrives, so the name
            // field and baseCourseName must still hold the submitted values.
            intent.putExtra("arg_name", activity.et_name.getText().toString());
            intent.putExtra("arg_subject", activity.baseCourseName);
            activity.startActivity(intent);
            // Finishing removes the first screen, so pressing back on the second screen doesn't
            // return to the filled-in form.
            activity.finish();
        } else {
            activity.showMessage(getResult().getMsg());
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();

    }
}
