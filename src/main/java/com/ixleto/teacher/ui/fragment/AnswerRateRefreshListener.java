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
        // pageSize acts as the page counter here: pull-down resets it to 1, and each further
        // request increments it first.
        fragment.pageSize = 1;
        if (fragment.statistics != null && fragment.statistics.size() > 0) {
            fragment.statistics.clear();
        }
        fragment.requestStatistics(fragment.assignmentId, fragment.classId, 1, 10);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // pageNumber drops by 10 for each extra page; from 25, two more loads run (at 25 and 15),
        // and after that the pull only completes.
        if ((fragment.pageNumber/10)>0){
            fragment.pageNumber -= 10;
            fragment.requestStatistics(fragment.assignmentId,fragment.classId, ++fragment.pageSize,10);
        }else{
            fragment.mListView.onPullUpRefreshComplete();
        }
    }
}
