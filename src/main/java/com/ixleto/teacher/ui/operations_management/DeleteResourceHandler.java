/*
 * Handles the reply to a delete-resource request in the second workbook step. On success it
 * removes the current page's resource, page view and topic group, so the three index-aligned lists
 * stay in step. It then updates the page counter, refreshes the pager and gives the topic list a
 * new adapter over the group now at currentPosition.
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.BaseResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * 删除图片成功返回的回调
 */
class DeleteResourceHandler extends JsonResponseHandler<BaseResponse> {
    final AddWorkBookSecondActivity activity;

    DeleteResourceHandler(AddWorkBookSecondActivity activity, Type type, Context context) {
        super(type, context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        // getResult is read only after super.onSuccess has handled the response body, so that call
        // has to come first.
        if ("true".equals(getResult().getSuccess())) {
            activity.showMessage("删除成功");
            //删除成功后，修改viewpager page
            activity.resources.remove(activity.currentPosition);
            activity.pageViews.remove(activity.currentPosition);
            //自定义adapter 删除一组topic
            // Removed before the pager is notified: deleting the last page makes the pager select
            // the new last page, which moves currentPosition.
            activity.topicGroups.remove(activity.currentPosition);
            activity.mNumTV.setText((activity.currentPosition + 1) + "/" + activity.resources
                    .size());
            activity.pagerAdapter.notifyDataSetChanged();
            // A new TopicAdapter is built instead of notifying the old one, because the old
            // adapter still wraps the removed group's list.
            activity.topicAdapter = activity.new TopicAdapter(activity.topicGroups.get
                    (activity.currentPosition), activity);
            activity.mTopicLV.setAdapter(activity.topicAdapter);
        }
    }
}
