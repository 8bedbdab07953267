/*
 * Handles the reply to a save-draft request that keeps the user on the screen. Loading is shown
 * while the request runs, then either a saved message or a retry message appears.
 */
package com.ixleto.teacher.ui.operations_management;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SaveDraftHandler extends JsonHttpResponseHandler {
    final CheckSubjectiveActivity activity;

    SaveDraftHandler(CheckSubjectiveActivity activity) {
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
        activity.hideLoading();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            // Success does not finish the activity, so grading continues after the draft is
            // stored.
            if ("true".equals(response.getString("success"))) {
                activity.showMessage("暂存成功");
            } else {
                //提交失败重试
                activity.showMessage("提交失败，请重试");
            }
        } catch (JSONException e) {
            // When the success key is missing, nothing is shown apart from the printed stack
            // trace.
            e.printStackTrace();
        }
    }
}
