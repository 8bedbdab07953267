/*
 * Receives one page of comments for the comment list. It appends the rows to the activity's
 * messageList, refreshes the adapter and records the server's total for paging. When the load
 * ends, it closes both pull indicators.
 */
package com.ixleto.teacher.ui.me;

import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.MessageListResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class CommentListHandler extends JsonResponseHandler<MessageListResponse>
{
    final GradeCommentListActivity listActivity;

    CommentListHandler(GradeCommentListActivity activity, Type type, Context context)
    {
        super(type, context);
        listActivity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        super.onSuccess(statusCode, headers, responseBody);
        if ("true".equals(getResult().getSuccess()))
        {
            // The total drives paging in CommentListRefreshListener.
            listActivity.totalCount = Integer.parseInt(getResult().getTotal());
            if (getResult().getRows().size() > 0)
            {
                // Rows are appended, never replaced, so a reload from page 1 depends on the list
                // having been cleared before the request.
                listActivity.messageList.addAll(getResult().getRows());
                listActivity.messageAdapter.notifyDataSetChanged();
            }
            else
                listActivity.showMessage("暂无点评");
        }
    }
    /**
     * Both indicators are ended, so whichever pull started this load stops spinning.
     */
    @Override
    public void onFinish()
    {
        super.onFinish();
        listActivity.mListView.onPullUpRefreshComplete();
        listActivity.mListView.onPullDownRefreshComplete();
    }
}
