/*
 * Handles the reply to a thank-flag query on the comment detail screen. After the base handler
 * parses the body, it sets the activity's hasThanked.
 */
package com.ixleto.teacher.ui.me;

import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.BaseResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class ThankFlagHandler extends JsonResponseHandler<BaseResponse>
{
    final GradeCommentDetailActivity detailActivity;

    ThankFlagHandler(GradeCommentDetailActivity activity, Type type, Context context)
    {
        super(type, context);
        detailActivity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        super.onSuccess(statusCode, headers, responseBody);
        // Comparing from the literal keeps a null success value from throwing. Null or any other
        // text means not thanked.
        if ("true".equals(getResult().getSuccess()))
        {
            detailActivity.hasThanked = true;
        }
        else
        {
            detailActivity.hasThanked = false;
        }
    }
}
