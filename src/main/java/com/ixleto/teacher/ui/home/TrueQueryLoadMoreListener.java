/*
 * Decides on each upward pull whether TrueQueryActivity has another page to fetch, treating
 * totalCount as the rows left counting from the current page.
 */
package com.ixleto.teacher.ui.home;

import android.widget.ListView;

import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;

class TrueQueryLoadMoreListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final TrueQueryActivity activity;

    TrueQueryLoadMoreListener(TrueQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Worked example: a total of 45 requests page 2 (leaving 25), then page 3 (leaving 5),
        // then reports no more. A total of 20 or less stops at once. Only the request branch
        // leaves the indicator open, for the handler to close.
        if (activity.totalCount == TrueQueryActivity.PAGE_SIZE) {
            activity.showMessage("没有更多数据");
            activity.mListView.onPullUpRefreshComplete();
        } else if (activity.totalCount > TrueQueryActivity.PAGE_SIZE) {
            activity.totalCount -= TrueQueryActivity.PAGE_SIZE;
            activity.loadExams(activity.examType, ++activity.pageNumber);
        } else {
            activity.showMessage("没有更多数据");
            activity.mListView.onPullUpRefreshComplete();
        }

    }
}
