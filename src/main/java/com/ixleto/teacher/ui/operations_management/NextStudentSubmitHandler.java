/*
 * Handles the reply to a submit that comes before switching students. The activity's loading state
 * covers the whole request. When the JSON success field is "true", it requests the neighbouring
 * student for the same assignment; otherwise it asks the user to retry.
 */
package com.ixleto.teacher.ui.operations_management;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class NextStudentSubmitHandler extends JsonHttpResponseHandler {
    final CheckSubjectiveActivity activity;
    /**
     * When true, the next student is after_student_id; when false, it is before_student_id. Both
     * are read from the current checkStudent when the reply arrives.
     */
    final boolean useAfterStudent;

    NextStudentSubmitHandler(CheckSubjectiveActivity activity, boolean useAfterStudent) {
        this.activity = activity;
        this.useAfterStudent = useAfterStudent;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.showLoading();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.hideLoading();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            // getString throws JSONException when the success key is missing; that exception is
            // only printed, so the user sees no message and no switch happens.
            if ("true".equals(response.getString("success"))) {
                //切换学生
                if (useAfterStudent) {
                    activity.requestStudent(activity.checkStudent.getAfter_student_id(), activity.assignmentId);
                } else {
                    activity.requestStudent(activity.checkStudent.getBefore_student_id(), activity.assignmentId);
                }
            } else {
                //提交失败重试
                activity.showMessage("提交失败，请重试");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
