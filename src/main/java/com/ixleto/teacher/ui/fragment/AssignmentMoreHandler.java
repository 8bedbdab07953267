/*
 * Handles a next-page assignment response by appending its homework to the fragment's list,
 * leaving totalCount as the first page set it. When the request ends, it closes both pull
 * indicators.
 */
package com.ixleto.teacher.ui.fragment;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.AssignmentsResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class AssignmentMoreHandler extends JsonResponseHandler<AssignmentsResponse> {
    final ManageWorkFragment fragment;

    AssignmentMoreHandler(ManageWorkFragment fragment, Type type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        if (this.getResult().getAttributes().getHomework() != null) {
            // Appending rather than replacing keeps the pages already shown. A null homework list
            // leaves both the list and the adapter untouched.
            this.fragment.assignments.addAll(this.getResult().getAttributes().getHomework());
            this.fragment.assignmentAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.fragment.mListView.onPullDownRefreshComplete();
        this.fragment.mListView.onPullUpRefreshComplete();
    }
}
