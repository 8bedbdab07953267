package com.ixleto.teacher.ui.me;

import android.widget.ListView;

import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;

/**
 * Pull-down reloads the first page of 10. Pull-up requests the next page while firstPage still
 * counts at least 10 more items.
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
        analysisActivity.loadAnalyses(1, 10);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // Uses integer division. For example, with firstPage 25 the first pull leaves 15, the next
        // leaves 5, and then 5 / 10 == 0 stops paging.
        if (analysisActivity.firstPage / 10 > 0)
        {
            analysisActivity.firstPage = analysisActivity.firstPage - 10;
            analysisActivity.loadAnalyses(++analysisActivity.stepIndex, 10);
        }
        else
        {
            // There is nothing left to load, so the spinner is ended here because no request will
            // do it.
            analysisActivity.mListView.onPullUpRefreshComplete();
        }
    }
}
