/*
 * Handles the reply to the final grading submission. Loading is shown for the whole request. A
 * "true" success hands off to finishCheck, while a false value or an unreadable reply shows the
 * retry message.
 */
package com.ixleto.teacher.ui.operations_management;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SubmitCorrectionHandler extends JsonHttpResponseHandler {
    final CheckSubjectiveActivity activity;

    SubmitCorrectionHandler(CheckSubjectiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.showLoading();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // loopj calls onFinish after the success or failure callback, so the loading state closes
        // whatever the outcome.
        activity.hideLoading();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        // A missing "success" key throws JSONException, which is printed and shown as a failure.
        try {
            if ("true".equals(response.getString("success"))) {
                activity.finishCheck();
            } else {
                //提交失败重试
                activity.showMessage("提交失败，请重试");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.showMessage("提交失败，请重试");
        }
    }
}
