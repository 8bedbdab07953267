/*
 * Applies one page of exam results to TrueQueryActivity. A successful reply appends its exams,
 * toggles the no-data text and sets totalCount from the first page only. A failure shows the error
 * view. Either way, the pull-up indicator is closed.
 */
package com.ixleto.teacher.ui.home;

import android.content.Context;
import android.view.View;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.TrueQueryResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class TrueQueryHandler extends JsonResponseHandler<TrueQueryResponse> {
    final TrueQueryActivity activity;

    TrueQueryHandler(TrueQueryActivity activity, Type type, Context context) {
        super(type, context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        // Both the success string "true" and a non-null exam list are needed; otherwise the list
        // stays as it was.
        if ("true".equals(this.getResult().getSuccess()) && this.getResult().getAttributes().getExams() != null) {
            this.activity.exams.addAll(this.getResult().getAttributes().getExams());
            // The check runs on the whole list after appending, so the no-data text shows only
            // while no page has brought any exam.
            if (this.activity.exams.size() < 1) {
                this.activity.tv_no_data.setVisibility(View.VISIBLE);
            } else {
                this.activity.tv_no_data.setVisibility(View.GONE);
            }

            if (this.activity.firstLoad) {
                this.activity.firstLoad = false;
                // Later pages keep the count that the load-more listener has been decrementing.
                // Integer.parseInt throws NumberFormatException on a non-numeric total.
                this.activity.totalCount = Integer.parseInt(this.getResult().getTotal());
            }

            this.activity.examAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        this.activity.showErrorView();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Only the pull-up indicator is closed, since pull-down refresh is disabled on this list.
        this.activity.mListView.onPullUpRefreshComplete();
    }
}
