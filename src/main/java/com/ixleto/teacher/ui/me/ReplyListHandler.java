/*
 * Receives a page of replies for the comment detail screen. It appends the rows, stores the total
 * for paging and, once the load ends, closes both pull indicators.
 */
package com.ixleto.teacher.ui.me;

import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.ReplyListResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class ReplyListHandler extends JsonResponseHandler<ReplyListResponse>
{
    final GradeCommentDetailActivity detailActivity;

    ReplyListHandler(GradeCommentDetailActivity activity, Type type, Context context)
    {
        super(type, context);
        detailActivity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        super.onSuccess(statusCode, headers, responseBody);
        if ("true".equals(getResult().getSuccess()))
        {
            // The total is updated only when rows are present. A reply with a null row list leaves
            // the list and the total as they were.
            if (getResult().getRows() != null)
            {
                detailActivity.totalCount = Integer.parseInt(getResult().getTotal());
                detailActivity.replyList.addAll(getResult().getRows());
                detailActivity.replyAdapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Both indicators are ended whichever pull triggered this load.
     */
    @Override
    public void onFinish()
    {
        super.onFinish();
        detailActivity.mListView.onPullUpRefreshComplete();
        detailActivity.mListView.onPullDownRefreshComplete();
    }
}
