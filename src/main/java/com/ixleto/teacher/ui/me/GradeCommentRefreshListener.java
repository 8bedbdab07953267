/*
 * Pages a comment's replies on GradeCommentDetailActivity in pages of 10. Pulling down resets to
 * page 1 and clears the loaded replies. Pulling up loads the next page while more rows remain.
 */
package com.ixleto.teacher.ui.me;

import android.widget.ListView;

import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;

/**
 * 刷新数据
 */
class GradeCommentRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>{

    final GradeCommentDetailActivity activity;

    GradeCommentRefreshListener(GradeCommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshListView) {
        activity.pageNumber = 1;
        if (activity.replyList != null && activity.replyList.size() > 0) {
            activity.replyList.clear();
        }
        // Page 1 is requested only after the list is cleared, so the new rows are not appended to
        // old ones.
        activity.loadReplies(1, 10);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshListView) {

        //判断是否需要加载: totalCount is the total (reset by every response), compared with the
        // rows paged so far.
        if (activity.totalCount > activity.pageNumber * 10) {
            // The page number is advanced before the call. For example, with totalCount 25, page 2
            // leads on to page 3, and at page 3 the test 25 > 30 fails, so no request is made.
            activity.loadReplies(++activity.pageNumber, 10);
        } else {
            activity.mListView.onPullUpRefreshComplete();
        }
    }
}
