/*
 * Handles each page of challenge questions for ChallengeParsingActivity. On a reply whose success
 * is "true" it records the total when on page 1, appends the page's questions to the shared list
 * and refreshes the adapter. onFinish closes both pull spinners whatever the outcome.
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.ChallengeResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * 挑战题目加载回调
 */
class ChallengeResponseHandler extends JsonResponseHandler<ChallengeResponse> {

    final ChallengeParsingActivity activity;

    ChallengeResponseHandler(ChallengeParsingActivity activity, Type type, Context context) {
        super(type, context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] rawJsonBytes) {
        super.onSuccess(statusCode, headers, rawJsonBytes);
        if ("true".equals(getResult().getSuccess())) {
            // The first page's total becomes totalCount, which each pull-up counts down; a null
            // or non-numeric total makes parseInt throw NumberFormatException.
            if (activity.pageIndex == 1)
                activity.totalCount = Integer.parseInt(getResult().getTotal());
            // Missing attributes leave the list as it is, so that page adds nothing.
            if (null != getResult().getAttributes()) {
                activity.challenges.addAll(getResult().getAttributes().getChallengingQuestions());
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Both directions are closed because this same handler serves pull-down and pull-up loads.
        activity.mListView.onPullDownRefreshComplete();
        activity.mListView.onPullUpRefreshComplete();
    }
}
