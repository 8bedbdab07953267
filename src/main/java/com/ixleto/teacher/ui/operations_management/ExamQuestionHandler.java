/*
 * Handles each page of exam questions. On a "true" success it appends the page to the activity's
 * list and refreshes the adapter. On the first page it also records the total that pull-up paging
 * counts down. In every case, onFinish ends both pull animations.
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.ExamQuestionResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class ExamQuestionHandler extends JsonResponseHandler<ExamQuestionResponse> {
    final ExamAnalysisActivity activity;

    ExamQuestionHandler(ExamAnalysisActivity activity, Type type, Context context) {
        super(type, context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] rawJsonResponse) {
        super.onSuccess(statusCode, headers, rawJsonResponse);
        //获取成功
        if ("true".equals(getResult().getSuccess())) {
            // The first page's total becomes totalCount, which each pull-up counts down; a
            // non-numeric total throws NumberFormatException here.
            if (activity.pageNumber == 1)
                activity.totalCount = Integer.parseInt(getResult().getTotal());
            // A page without a questions list leaves the list as it is, but page 1 has still set
            // totalCount.
            if (getResult().getAttributes().getQuestions() != null) {
                activity.questions.addAll(getResult().getAttributes().getQuestions());
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Both completions are called because one handler serves pull-down and pull-up loads
        // alike, and either pull could be running.
        activity.mListView.onPullDownRefreshComplete();
        activity.mListView.onPullUpRefreshComplete();
    }
}
