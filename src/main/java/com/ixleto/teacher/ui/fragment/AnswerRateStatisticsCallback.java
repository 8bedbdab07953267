/*
 * Handles the reply to a request for answer-distribution statistics. On a reply whose success flag
 * is the string "true", it appends the returned rows to the fragment's statistics list and
 * refreshes the adapter. When the fragment's page number is 1, it also resets remainingCount from
 * the server total. When the request finishes, it ends both pull-refresh indicators on the list
 * view.
 */
package com.ixleto.teacher.ui.fragment;

import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.AnswerDistributionStatisticsesResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class AnswerRateStatisticsCallback extends JsonResponseHandler<AnswerDistributionStatisticsesResponse> {
    final AnswerRateFragment fragment;

    AnswerRateStatisticsCallback(AnswerRateFragment fragment, Type type, Context context) {
        super(type, context);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Both indicators are ended because the same callback serves pull-down reloads and pull-up
        // page loads, and it cannot tell which one started the request.
        this.fragment.mListView.onPullDownRefreshComplete();
        this.fragment.mListView.onPullUpRefreshComplete();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        if ("true".equals(this.getResult().getSuccess())) {
            // The remaining count starts from the server's total with page 1 only; the pull-up
            // countdown takes it from there. Integer.parseInt throws if the value is not a
            // decimal integer.
            if (this.fragment.pageNumber == 1) {
                this.fragment.remainingCount = Integer.parseInt(this.getResult().getTotal());
            }
            if (this.getResult().getAttributes() != null) {
                if (this.getResult().getAttributes().getAnswer_distribution_statisticses() != null) {
                    // Rows are appended, not replaced, so any caller that reloads from page 1 must
                    // clear the list before sending the request.
                    this.fragment.statistics.addAll(this.getResult().getAttributes().getAnswer_distribution_statisticses());
                    this.fragment.statisticsAdapter.notifyDataSetChanged();
                }
                else {
                    this.fragment.showMessage("答案分布统计没有数据");
                }
            }
        }
    }
}
