/*
 * Handles the reply to a thank-flag query for the comment list. After the base handler parses the
 * body, it sets the activity's hasThanked.
 */
package com.ixleto.teacher.ui.me;

import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.BaseResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class CommentListFlagHandler extends JsonResponseHandler<BaseResponse>
{
    final GradeCommentListActivity listActivity;

    CommentListFlagHandler(GradeCommentListActivity activity, Type type, Context context)
    {
        super(type, context);
        listActivity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        super.onSuccess(statusCode, headers, responseBody);
        // Comparing from the literal keeps a null success value from throwing. Null or any text
        // other than "true" leaves hasThanked false.
        if ("true".equals(getResult().getSuccess()))
        {
            listActivity.hasThanked = true;
        }
        else
        {
            listActivity.hasThanked = false;
        }
    }
}
