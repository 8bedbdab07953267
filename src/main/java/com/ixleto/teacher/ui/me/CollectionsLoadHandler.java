/*
 * Appends one page of collections to MyCollectionActivity. On a "true" response it stores the
 * total count, adds the returned items to the shared list and notifies the adapter. Whatever the
 * outcome, onFinish ends both pull-refresh animations.
 */
package com.ixleto.teacher.ui.me;

import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.CollectionsResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * 加载收藏回答问题异步处理函数
 */
class CollectionsLoadHandler extends JsonResponseHandler<CollectionsResponse> {
    final MyCollectionActivity collectionActivity;

    CollectionsLoadHandler(MyCollectionActivity collectionActivity, Type type, Context context) {
        super(type, context);
        this.collectionActivity = collectionActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                  byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        if ("true".equals(getResult().getSuccess())) {
            // The total arrives as text, for example "37", and parseInt throws if it is null or
            // not numeric.
            collectionActivity.totalCount = Integer.parseInt(getResult().getTotal());
            if (getResult().getAttributes() != null) {
                // Items are appended, not replaced, so a reload of page 1 needs the list cleared
                // beforehand.
                collectionActivity.collections.addAll(getResult().getAttributes().getCollections());
                collectionActivity.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Both are ended because this handler does not know which pull started the load.
        collectionActivity.mListView.onPullDownRefreshComplete();
        collectionActivity.mListView.onPullUpRefreshComplete();
    }
}
