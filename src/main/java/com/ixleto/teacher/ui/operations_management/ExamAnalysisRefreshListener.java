/*
 * Pull-to-refresh listener for the exam analysis list. Pulling down restarts paging at page 1 with
 * an empty list. Pulling up requests the next page of 10 while totalCount shows that at least 10
 * remain.
 */
package com.ixleto.teacher.ui.operations_management;

import android.widget.ListView;

import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;

class ExamAnalysisRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final ExamAnalysisActivity activity;

    ExamAnalysisRefreshListener(ExamAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page is reset first so that ExamQuestionHandler treats the reply as page 1 and
        // reloads totalCount from it.
        activity.pageNumber = 1;
        // The list is cleared before the reload so the new first page is not appended after old
        // rows.
        if (activity.questions != null && activity.questions.size() > 0) {
            activity.questions.clear();
            activity.adapter.notifyDataSetChanged();
        }
        activity.loadExamQuestions(activity.exam_id, activity.courseId, 1, 10);
    }

    /**
     * Pull-up load: totalCount holds the remaining total, reduced by 10 per page; when under 10
     * remain, refreshing just stops.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Example: with a totalCount of 25, 25/10 = 2 loads page 2 and leaves 15, then 1 loads
        // page 3 and leaves 5, then 0 stops.
        if (activity.totalCount / 10 > 0) {
            activity.totalCount -= 10;
            //获取试题
            activity.loadExamQuestions(activity.exam_id, activity.courseId, ++activity.pageNumber, 10);
        } else {
            activity.mListView.onPullUpRefreshComplete();
        }
    }
}
