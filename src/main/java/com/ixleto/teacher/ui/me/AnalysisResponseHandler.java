/*
 * Handles the JSON reply to an analysis page request from MyAnalysisActivity. When the reply's
 * success field is the string "true", it records the server's total and appends any returned rows
 * to the activity's list, then refreshes the adapter. On success or failure, onFinish closes both
 * pull-to-refresh indicators.
 */
package com.ixleto.teacher.ui.me;

import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.AnalysisesResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class AnalysisResponseHandler extends JsonResponseHandler<AnalysisesResponse> {

    final MyAnalysisActivity activity;

    AnalysisResponseHandler(MyAnalysisActivity activity, Type type, Context context) {
        super(type, context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        if("true".equals(getResult().getSuccess())) {
            // Integer.parseInt throws if the total is null or not a number; rows are appended,
            // never replaced, so a full reload relies on the list being cleared first.
            activity.totalCount = Integer.parseInt(getResult().getTotal());
            if (getResult().getRows()!=null){
                activity.analysisList.addAll(getResult().getRows());
                activity.analysisAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Both indicators are closed, whichever gesture started the load.
        activity.mListView.onPullDownRefreshComplete();
        activity.mListView.onPullUpRefreshComplete();
    }
}
