/*
 * Handles the server's reply after a resource is added in the second workbook step. When the
 * reply's "success" string is "true", it builds an AddWorkResource from the returned id and the
 * URL given to the constructor. It inserts that resource, a newly inflated page view and an empty
 * topic group just after the activity's current position. This keeps the three lists aligned by
 * index; it then refreshes both adapters and moves the pager to the new page.
 */
package com.ixleto.teacher.ui.operations_management;

import android.view.View;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.ixleto.teacher.R;
import com.ixleto.teacher.entity.request.AddWorkResource;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加题目成功返回的回调
 */
class AddResourceHandler extends JsonHttpResponseHandler {
    final AddWorkBookSecondActivity activity;
    final String resourceUrl;

    AddResourceHandler(AddWorkBookSecondActivity activity, String resourceUrl) {
        this.activity = activity;
        this.resourceUrl = resourceUrl;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        com.util.log.Log.d(response.toString());
        try {
            // Any value other than "true" leaves every list untouched. A missing key throws
            // JSONException, which is only printed, so the lists are left untouched then too.
            if ("true".equals(response.getString("success"))) {
                //添加成功后，修改viewpager page
                AddWorkResource resource = new AddWorkResource();
                resource.setResource_id(response.getJSONObject("attributes").getString("resource_Id"));
                resource.setResource_url(resourceUrl);
                // Every resource added through this handler gets type "1".
                resource.setResource_type("1");
                activity.resources.add(activity.currentPosition + 1, resource);
                View itemView = activity.getLayoutInflater().inflate(R.layout.item_add_workbook_viewpager, null);
                activity.pageViews.add(activity.currentPosition + 1, itemView);
                activity.pagerAdapter.notifyDataSetChanged();
                //自定义adapter 增加一组topic
                List list = new ArrayList();
                activity.topicGroups.add(activity.currentPosition + 1, list);
                activity.topicAdapter.notifyDataSetChanged();
                // The text is set before setCurrentItem below. With currentPosition 2 and five
                // resources after the insert, it reads "3/5".
                activity.mNumTV.setText((activity.currentPosition + 1) + "/" + activity.resources.size());
                activity.mViewpager.setCurrentItem(activity.currentPosition + 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
