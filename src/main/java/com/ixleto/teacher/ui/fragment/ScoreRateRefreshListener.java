package com.ixleto.teacher.ui.fragment;

import android.widget.ListView;

import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;

class ScoreRateRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final ScoreRateFragment fragment;
    
    ScoreRateRefreshListener(ScoreRateFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onPullDownToRefresh(final PullToRefreshBase<ListView> pullToRefreshBase) {
        // Pull-down starts over at page 1 and clears the list, because results are appended.
        this.fragment.pageNumber = 1;
        if (this.fragment.scores != null && this.fragment.scores.size() > 0) {
            this.fragment.scores.clear();
        }
        this.fragment.loadScores(this.fragment.assignmentId, this.fragment.classId, this.fragment.order, this.fragment.pageNumber, 10);
    }
    
    @Override
    public void onPullUpToRefresh(final PullToRefreshBase<ListView> pullToRefreshBase) {
        // remainingCount counts the rows not yet paged past, and each further page subtracts 10.
        // With 25, pull-ups load page 2 (it becomes 15), then page 3 (it becomes 5). After that
        // 5/10 is 0, so no more pages are requested.
        if (this.fragment.remainingCount / 10 > 0) {
            this.fragment.remainingCount -= 10;
            this.fragment.loadScores(this.fragment.assignmentId, this.fragment.classId, this.fragment.order, ++this.fragment.pageNumber, 10);
        }
        else {
            // No request is made on this path, so onFinish will not run and the pull-up indicator
            // has to be closed here.
            this.fragment.mListView.onPullUpRefreshComplete();
        }
    }
}
