/*
 * Handles the reply to a move-resource request. On success it swaps the current page with its left
 * neighbour when direction is "1", and with its right neighbour for any other value. It applies
 * the same swap to resources, page views and topic groups, so the three lists stay aligned by
 * index. It then refreshes the pager and rebinds the topic list to the group now at
 * currentPosition.
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.BaseResponse;

import java.lang.reflect.Type;
import java.util.Collections;

import org.apache.http.Header;

/**
 * 移动图片顺序返回的回调
 */
class MoveResourceHandler extends JsonResponseHandler<BaseResponse> {
    final AddWorkBookSecondActivity activity;
    final String direction;

    MoveResourceHandler(AddWorkBookSecondActivity activity, Type type, Context context, String
            direction) {
        super(type, context);
        this.activity = activity;
        this.direction = direction;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        if ("true".equals(getResult().getSuccess())) {
            activity.showMessage("移动成功");
            //移动成功后，修改viewpager page
            if ("1".equals(direction)) {
                Collections.swap(activity.resources, activity.currentPosition, activity
                        .currentPosition - 1);
                Collections.swap(activity.pageViews, activity.currentPosition, activity
                        .currentPosition - 1);
                Collections.swap(activity.topicGroups, activity.currentPosition, activity
                        .currentPosition - 1);
            } else {
                Collections.swap(activity.resources, activity.currentPosition, activity
                        .currentPosition + 1);
                Collections.swap(activity.pageViews, activity.currentPosition, activity
                        .currentPosition + 1);
                Collections.swap(activity.topicGroups, activity.currentPosition, activity
                        .currentPosition + 1);
            }

            activity.pagerAdapter.notifyDataSetChanged();
            // The group at currentPosition changed in the swap, so the topic list gets a new
            // adapter over it rather than a notify on the old one.
            activity.topicAdapter = activity.new TopicAdapter(activity.topicGroups.get(activity
                    .currentPosition), activity);
            activity.mTopicLV.setAdapter(activity.topicAdapter);
        }
    }
}
