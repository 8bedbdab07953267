package com.ixleto.teacher.ui.fragment;

import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.NewPublishResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * Fills the recently published list, with assignments first and exams after them.
 */
class HomeNewPublishCallback extends JsonResponseHandler<NewPublishResponse> {
    final HomeFragment this$0;
    
    HomeNewPublishCallback(final HomeFragment this$0, final Type type, final Context context) {
        super(type, context);
        this.this$0 = this$0;
    }
    
    @Override
    public void onFinish() {
        super.onFinish();
        // Banners are requested from onFinish, so they load after this call whether it succeeded
        // or failed.
        this.this$0.loadBanners();
    }
    
    @Override
    public void onSuccess(final int n, final Header[] array, final byte[] array2) {
        super.onSuccess(n, array, array2);
        // The success flag is not checked here. Each list is added when it is non-null.
        if (this.getResult().getAttributes().getAssignments() != null || this.getResult().getAttributes().getExams() != null) {
            if (this.getResult().getAttributes().getAssignments() != null) {
                this.this$0.publishList.addAll(this.getResult().getAttributes().getAssignments());
            }
            if (this.getResult().getAttributes().getExams() != null) {
                this.this$0.publishList.addAll(this.getResult().getAttributes().getExams());
            }
            // A new adapter is created and set on every success, rather than refreshing the
            // existing one.
            this.this$0.publishAdapter = this.this$0.new PublishAdapter(this.this$0.publishList, this.this$0.getActivity());
            this.this$0.mNewPublishLV.setAdapter(this.this$0.publishAdapter);
        }
    }
}
