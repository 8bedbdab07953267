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
        if (activity.comments != null && activity.comments.size() > 0) {
            activity.comments.clear();
        }
        activity.loadComments(1, 10);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshListView) {

        //判断是否需要加载
        if (activity.totalCount / 10 > 0) {
            activity.totalCount -= 10;
            activity.loadComments(++activity.pageNumber, 10);
        } else {
            activity.mListView.onPullUpRefreshComplete();
        }
    }
}
