package com.ixleto.teacher.ui.fragment;

import android.widget.ListView;

import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;

class AnswerRateRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final AnswerRateFragment fragment;
    AnswerRateRefreshListener(final AnswerRateFragment answerRateFragment) {
        this.fragment = answerRateFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down resets the page counter to 1, and each further request increments it
        // first.
        fragment.pageNumber = 1;
        if (fragment.statistics != null && fragment.statistics.size() > 0) {
            fragment.statistics.clear();
        }
        fragment.requestStatistics(fragment.assignmentId, fragment.classId, 1, 10);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // remainingCount drops by 10 for each extra page; from 25, two more loads run (at 25 and
        // 15), and after that the pull only completes.
        if ((fragment.remainingCount/10)>0){
            fragment.remainingCount -= 10;
            fragment.requestStatistics(fragment.assignmentId,fragment.classId, ++fragment.pageNumber,10);
        }else{
            fragment.mListView.onPullUpRefreshComplete();
        }
    }
}
