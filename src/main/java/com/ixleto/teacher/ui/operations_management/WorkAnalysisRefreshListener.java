/*
 * Pages the work-analysis question list. Pulling down clears the list and reloads from
 * firstPageNumber. Pulling up requests the next page of 10 while totalCount shows more remain, and
 * otherwise just ends the pull.
 */
package com.ixleto.teacher.ui.operations_management;

import android.widget.ListView;

import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;

class WorkAnalysisRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final  WorkAnalysisActivity activity;
    WorkAnalysisRefreshListener(WorkAnalysisActivity parent){
        activity=parent;
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {

        // Clearing before the reload is needed because the response handler appends each page.
        if (activity.questions != null && activity.questions.size() > 0) {
            activity.questions.clear();
            activity.questionAdapter.notifyDataSetChanged();
        }
        // The first-page index also tells the response handler to reset totalCount from the reply.
        activity.pageIndex = activity.firstPageNumber;
        activity.loadAnalysis(activity.assignmentId, false, activity.pageIndex, 10);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // totalCount is reduced by 10 for each page. For example, a total of 25 allows two
        // pull-ups (25 to 15 to 5), and the third only ends the refresh.
        if ((activity.totalCount / 10) > 0) {
            activity.totalCount -= 10;
            // Pre-increment moves pageIndex on to the next page and sends that, e.g. 2 after page 1.
            activity.loadAnalysis(activity.assignmentId, false, ++activity.pageIndex, 10);
        } else {
            activity.mListView.onPullUpRefreshComplete();
        }
    }
}
