/*
 * Fills ChangeBindInfoActivity's school name from the my-info response, but only when its success
 * field is the string "true".
 */
package com.ixleto.teacher.ui.me;

import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.MyInfoResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class BindInfoLoadHandler extends JsonResponseHandler<MyInfoResponse> {
    final ChangeBindInfoActivity changeBindInfoActivity;

    BindInfoLoadHandler(ChangeBindInfoActivity changeBindInfoActivity, Type type,Context context) {
        super(type,context);
        this.changeBindInfoActivity =changeBindInfoActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The base handler runs before getResult() is read, as in every handler here.
        super.onSuccess(statusCode, headers, responseBody);
        if ("true".equals(getResult().getSuccess())) {
            // Walks attributes, then myInfo, then schoolName, so each level must be present on a
            // "true" response.
            changeBindInfoActivity.schoolName.setText(getResult().getAttributes().getMyInfo().getSchoolName());
        }
    }
}
