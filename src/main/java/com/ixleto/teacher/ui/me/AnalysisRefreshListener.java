package com.ixleto.teacher.ui.me;

import android.widget.ListView;

import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;

/**
 * Pull-down reloads the first page of 10. Pull-up requests the next page while the total in
 * totalCount is beyond the pages loaded so far.
 */
class AnalysisRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>
{
    final MyAnalysisActivity analysisActivity;

    AnalysisRefreshListener(MyAnalysisActivity activity)
    {
        analysisActivity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        if (analysisActivity.analysisList != null && analysisActivity.analysisList.size() > 0)
            analysisActivity.analysisList.clear();
        analysisActivity.pageNumber = 1;
        analysisActivity.loadAnalyses(1, 10);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // totalCount is the total, reset by every response. For example, with 25 the pulls load
        // pages 2 and 3, and then 25 > 30 is false and paging stops.
        if (analysisActivity.totalCount > analysisActivity.pageNumber * 10)
        {
            analysisActivity.loadAnalyses(++analysisActivity.pageNumber, 10);
        }
        else
        {
            // There is nothing left to load, so the spinner is ended here because no request will
            // do it.
            analysisActivity.mListView.onPullUpRefreshComplete();
        }
    }
}
