package com.ixleto.teacher.ui.fragment;

import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.AssignmentScoreStatisticsesResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * Appends one page of score-rate statistics to the fragment's list.
 */
class ScoreRateStatisticsCallback extends JsonResponseHandler<AssignmentScoreStatisticsesResponse> {
    final ScoreRateFragment this$0;
    
    ScoreRateStatisticsCallback(final ScoreRateFragment this$0, final Type type, final Context context) {
        super(type, context);
        this.this$0 = this$0;
    }
    
    @Override
    public void onFinish() {
        super.onFinish();
        // Both indicators are closed on every finish, whether the request succeeded or failed,
        // since either pull direction may have started it.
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
            if (this.this$0.pageNumber == 1) {
                this.this$0.remainingCount = Integer.parseInt(this.getResult().getTotal());
            }
            if (this.getResult().getAttributes() != null) {
                if (this.getResult().getAttributes().getAssignment_score_statisticses() != null) {
                    // Rows are appended, so callers must clear the list before requesting page 1.
                    this.this$0.scores.addAll(this.getResult().getAttributes().getAssignment_score_statisticses());
                    this.this$0.adapter.notifyDataSetChanged();
                }
                else {
                    this.this$0.showMessage("得分率统计没有数据");
                }
            }
        }
    }
}
