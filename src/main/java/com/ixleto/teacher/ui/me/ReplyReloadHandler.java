package com.ixleto.teacher.ui.me;

import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.BaseResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * Handles the server's answer to a reply submission.
 */
class ReplyReloadHandler extends JsonResponseHandler<BaseResponse>
{
    final GradeCommentDetailActivity detailActivity;

    ReplyReloadHandler(GradeCommentDetailActivity activity, Type type, Context context)
    {
        super(type, context);
        detailActivity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        super.onSuccess(statusCode, headers, responseBody);
        // On success, the list is emptied and the first page of 10 replies is requested again, as
        // a pull-down does. The adapter is refreshed at once, before that load returns.
        if ("true".equals(getResult().getSuccess()))
        {
            detailActivity.replyList.clear();
            detailActivity.pageNumber = 1;
            detailActivity.loadReplies(1, 10);
            detailActivity.replyAdapter.notifyDataSetChanged();
        }
    }
}
