/*
 * Handles the reply to a save-draft request that then leaves the screen. Loading is shown while
 * the request runs. A "true" success confirms the save and closes the activity; any other value
 * asks the user to retry.
 */
package com.ixleto.teacher.ui.operations_management;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SaveDraftFinishHandler extends JsonHttpResponseHandler {
    final CheckSubjectiveActivity activity;

    SaveDraftFinishHandler(CheckSubjectiveActivity activity) {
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
            if ("true".equals(response.getString("success"))) {
                activity.showMessage("暂存成功");
                // Unlike SaveDraftHandler, a successful save here also finishes the activity.
                activity.finish();
            } else {
                //提交失败重试
                activity.showMessage("提交失败，请重试");
            }
        } catch (JSONException e) {
            // A missing success key is only printed, so the user gets no message and stays on the
            // screen.
            e.printStackTrace();
        }
    }
}
