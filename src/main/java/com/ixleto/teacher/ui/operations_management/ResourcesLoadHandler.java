/*
 * Fills the second workbook step from a resource-list reply. On success with a non-null list, it
 * replaces the activity's resources and adds one inflated page view and one empty topic group per
 * resource, so the three lists line up by index. It then attaches the pager adapter, binds the
 * topic list to the group at currentPosition and shows the counter as "1/n".
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.Context;
import android.view.View;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.R;
import com.ixleto.teacher.entity.AddWorkResourcesResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 获取资源成功后执行的回调
 */
class ResourcesLoadHandler extends JsonResponseHandler<AddWorkResourcesResponse> {
    final AddWorkBookSecondActivity activity;

    ResourcesLoadHandler(AddWorkBookSecondActivity activity, Type type, Context context) {
        super(type, context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        if ("true".equals(getResult().getSuccess())) {
            // A null resource list leaves the screen unchanged.
            if (getResult().getAttributes().getResources() != null) {
                activity.resources = getResult().getAttributes().getResources();
                activity.mNumTV.setText("1/" + activity.resources.size());
                //加载viewpager page
                for (int i = 0; i < activity.resources.size(); i++) {
                    View itemView = activity.getLayoutInflater().inflate(R.layout.item_add_workbook_viewpager, null);
                    activity.pageViews.add(itemView);
                    List list = new ArrayList();
                    activity.topicGroups.add(list);
                }
                // The adapter is attached only after pageViews has been filled, so the pager sees
                // every page from the start.
                activity.mViewpager.setAdapter(activity.pagerAdapter);
                activity.topicAdapter = activity.new TopicAdapter(activity.topicGroups.get(activity.currentPosition),
                        activity);
                activity.mTopicLV.setAdapter(activity.topicAdapter);
            }
        }
    }
}
