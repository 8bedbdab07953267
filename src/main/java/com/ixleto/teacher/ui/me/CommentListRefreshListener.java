package com.ixleto.teacher.ui.me;

import android.widget.ListView;

import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;

/**
 * Pull-down reloads the first page of 10. Pull-up requests the next page while the total in
 * totalCount is beyond the pages loaded so far.
 */
class CommentListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>
{
    final GradeCommentListActivity listActivity;

    CommentListRefreshListener(GradeCommentListActivity activity)
    {
        listActivity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        if (listActivity.messageList != null && listActivity.messageList.size() > 0)
            listActivity.messageList.clear();
        listActivity.pageNumber = 1;
        listActivity.loadMessages(1, 10);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // totalCount is the total, reset by every response. For example, with 25 the pulls load
        // pages 2 and 3, and then 25 > 30 is false and paging stops.
        if (listActivity.totalCount > listActivity.pageNumber * 10)
        {
            listActivity.loadMessages(++listActivity.pageNumber, 10);
        }
        else
        {
            // There is nothing left to load, so the spinner is ended here because no request will
            // do it.
            listActivity.mListView.onPullUpRefreshComplete();

        }
    }
}
