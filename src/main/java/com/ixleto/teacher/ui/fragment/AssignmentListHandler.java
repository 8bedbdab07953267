/*
 * Handles the first-page assignment response. On a non-null homework list it replaces the
 * fragment's assignments, records the total and refreshes the adapter. When the request ends, it
 * closes both pull indicators.
 */
package com.ixleto.teacher.ui.fragment;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.AssignmentsResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class AssignmentListHandler extends JsonResponseHandler<AssignmentsResponse> {
    final ManageWorkFragment fragment;

    AssignmentListHandler(ManageWorkFragment fragment, Type type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        if (this.getResult().getAttributes().getHomework() != null) {
            this.fragment.mListView.setPullRefreshEnabled(true);
            // Clearing before adding makes this a full replacement, so a reload after a subject
            // change or a pull-down never mixes old rows in.
            this.fragment.assignments.clear();
            this.fragment.assignments.addAll(this.getResult().getAttributes().getHomework());
            // Integer.parseInt throws NumberFormatException if total is not a decimal integer
            // string.
            this.fragment.totalCount = Integer.parseInt(this.getResult().getTotal());
            this.fragment.assignmentAdapter.notifyDataSetChanged();
            if (this.fragment.assignments.size() < 1) {
                this.fragment.showMessage("暂无作业");
            }
        }

    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.fragment.mListView.onPullDownRefreshComplete();
        this.fragment.mListView.onPullUpRefreshComplete();
    }
}
