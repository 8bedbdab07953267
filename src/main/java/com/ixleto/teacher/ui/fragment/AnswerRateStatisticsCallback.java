package com.ixleto.teacher.ui.fragment;

import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.AnswerDistributionStatisticsesResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * Appends one page of answer-distribution statistics to the fragment's list.
 */
class AnswerRateStatisticsCallback extends JsonResponseHandler<AnswerDistributionStatisticsesResponse> {
    final AnswerRateFragment this$0;

    AnswerRateStatisticsCallback(final AnswerRateFragment this$0, final Type type, final Context context) {
        super(type, context);
        this.this$0 = this$0;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Both indicators are closed on every finish, success or failure, since either pull
        // direction may have started the request.
        this.this$0.mListView.onPullDownRefreshComplete();
        this.this$0.mListView.onPullUpRefreshComplete();
    }

    @Override
    public void onSuccess(final int n, final Header[] array, final byte[] array2) {
        super.onSuccess(n, array, array2);
        if ("true".equals(this.getResult().getSuccess())) {
            // The remaining count starts from the server's total with page 1 only; the pull-up
            // countdown takes it from there. Integer.parseInt throws if the value is not a
            // decimal integer.
            if (this.this$0.pageSize == 1) {
                this.this$0.pageNumber = Integer.parseInt(this.getResult().getTotal());
            }
            if (this.getResult().getAttributes() != null) {
                if (this.getResult().getAttributes().getAnswer_distribution_statisticses() != null) {
                    // Rows are appended, so callers must clear the list before requesting page 1.
                    this.this$0.statistics.addAll(this.getResult().getAttributes().getAnswer_distribution_statisticses());
                    this.this$0.statisticsAdapter.notifyDataSetChanged();
                }
                else {
                    this.this$0.showMessage("答案分布统计没有数据");
                }
            }
        }
    }
}
