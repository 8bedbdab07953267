package com.ixleto.teacher.ui.me;

import android.widget.ListView;

import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;

/**
 * Pull-down reloads the first page of 10. Pull-up requests the next page while firstPage still
 * counts at least 10 more items.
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
        listActivity.loadMessages(1, 10);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // Uses integer division. For example, with firstPage 25 the first pull loads a page and
        // leaves 15, the next leaves 5, and then 5 / 10 == 0 stops paging.
        if (listActivity.firstPage / 10 > 0)
        {
            listActivity.firstPage = listActivity.firstPage - 10;
            listActivity.loadMessages(++listActivity.stepIndex, 10);
        }
        else
        {
            // There is nothing left to load, so the spinner is ended here because no request will
            // do it.
            listActivity.mListView.onPullUpRefreshComplete();

        }
    }
}
