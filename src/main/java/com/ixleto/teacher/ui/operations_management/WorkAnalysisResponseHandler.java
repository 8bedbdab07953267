/*
 * Handles each page of the work-analysis reply. The first page sets totalCount from the reply's
 * total, and every successful page appends its questions. onFinish ends both pull indicators when
 * the request completes.
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.WorkAnalysisResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class WorkAnalysisResponseHandler extends JsonResponseHandler<WorkAnalysisResponse> {
    final WorkAnalysisActivity activity;
    WorkAnalysisResponseHandler(WorkAnalysisActivity parent,Type type, Context context){
        super(type,context);
        activity=parent;
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        if ("true".equals(getResult().getSuccess())) {
            // The first page's total is what each pull-up counts down; it has to be a numeric
            // string, otherwise parseInt throws NumberFormatException.
            if (activity.pageIndex == activity.firstPageNumber)
                activity.totalCount = Integer.parseInt(getResult().getTotal());
            // Questions are appended, which is why a pull-down clears the list first. A null
            // question list adds nothing, but on the first page the total is already set.
            if (getResult().getAttributes().getWorkAnalysisQuestions() != null) {
                activity.questions.addAll(getResult().getAttributes().getWorkAnalysisQuestions());
                activity.questionAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Both indicators are ended because the handler does not know whether a pull-down or a
        // pull-up started the request.
        activity.mListView.onPullDownRefreshComplete();
        activity.mListView.onPullUpRefreshComplete();
    }
}
