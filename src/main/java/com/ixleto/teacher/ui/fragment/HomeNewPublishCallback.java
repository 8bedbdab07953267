/*
 * Fills the home fragment's list of newly published items from a reply that may hold assignments,
 * exams or both. It then builds a new PublishAdapter over that list and sets it on the list view.
 * When the request finishes, it starts the banner load, so banners are requested only after this
 * reply is handled.
 */
package com.ixleto.teacher.ui.fragment;

import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.NewPublishResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class HomeNewPublishCallback extends JsonResponseHandler<NewPublishResponse> {
    final HomeFragment fragment;
    
    HomeNewPublishCallback(HomeFragment fragment, Type type, Context context) {
        super(type, context);
        this.fragment = fragment;
    }
    
    @Override
    public void onFinish() {
        super.onFinish();
        // Chaining the banner load here keeps the two requests in sequence instead of sending them
        // side by side.
        this.fragment.loadBanners();
    }
    
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        // The success flag is not checked here. Each list is added when it is non-null.
        if (this.getResult().getAttributes().getAssignments() != null || this.getResult().getAttributes().getExams() != null) {
            if (this.getResult().getAttributes().getAssignments() != null) {
                // Assignments are added before exams, so the list shows every assignment ahead of
                // the exams.
                this.fragment.publishList.addAll(this.getResult().getAttributes().getAssignments());
            }
            if (this.getResult().getAttributes().getExams() != null) {
                this.fragment.publishList.addAll(this.getResult().getAttributes().getExams());
            }
            this.fragment.publishAdapter = this.fragment.new PublishAdapter(this.fragment.publishList, this.fragment.getActivity());
            this.fragment.mNewPublishLV.setAdapter(this.fragment.publishAdapter);
        }
    }
}
