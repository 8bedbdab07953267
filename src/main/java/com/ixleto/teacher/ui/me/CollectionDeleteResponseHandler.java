/*
 * Shows a success message on MyCollectionActivity when a delete response's success field is
 * "true". Any other value makes this class show nothing and leave the list as it is.
 */
package com.ixleto.teacher.ui.me;

import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.BaseResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * 删除收藏异步处理函数
 */
class CollectionDeleteResponseHandler extends JsonResponseHandler<BaseResponse> {
    final MyCollectionActivity collectionActivity;

    CollectionDeleteResponseHandler(MyCollectionActivity collectionActivity, Type type, Context context) {
        super(type, context);
        this.collectionActivity = collectionActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                  byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);

        // A null success value fails the equals test, the same as "false".
        if ("true".equals(getResult().getSuccess())) {
            collectionActivity.showMessage("删除成功");
        }
    }
}
