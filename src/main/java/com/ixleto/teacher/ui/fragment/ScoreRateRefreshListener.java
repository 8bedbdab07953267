package com.ixleto.teacher.ui.fragment;

import android.widget.ListView;

import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;

class ScoreRateRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final ScoreRateFragment this$0;
    
    ScoreRateRefreshListener(final ScoreRateFragment this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void onPullDownToRefresh(final PullToRefreshBase<ListView> pullToRefreshBase) {
        // Pull-down starts over at page 1 and clears the list, because results are appended.
        this.this$0.pageNumber = 1;
        if (this.this$0.statisticsList != null && this.this$0.statisticsList.size() > 0) {
            this.this$0.statisticsList.clear();
        }
        this.this$0.loadScoreStatistics(this.this$0.subjectId, this.this$0.classId, this.this$0.sortOrder, this.this$0.pageNumber, 10);
    }
    
    @Override
    public void onPullUpToRefresh(final PullToRefreshBase<ListView> pullToRefreshBase) {
        // total counts the rows not yet paged past, and each further page subtracts 10. With total
        // 25, pull-ups load page 2 (total becomes 15), then page 3 (total becomes 5). After that
        // 5/10 is 0, so no more pages are requested.
        if (this.this$0.total / 10 > 0) {
            this.this$0.total -= 10;
            this.this$0.loadScoreStatistics(this.this$0.subjectId, this.this$0.classId, this.this$0.sortOrder, ++this.this$0.pageNumber, 10);
        }
        else {
            // No request is made on this path, so onFinish will not run and the pull-up indicator
            // has to be closed here.
            this.this$0.mListView.onPullUpRefreshComplete();
        }
    }
}
