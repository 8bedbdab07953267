/*
 * Drives paging for the per-student score list. A pull-down resets to page 1, empties the rows and
 * reloads. A pull-up asks for the next ten-row page only while remainingCount still covers a full
 * page, and otherwise just ends the pull-up indicator.
 */
package com.ixleto.teacher.ui.fragment;

import android.widget.ListView;

import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;

class StudentRateRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final StudentRateFragment fragment;
    
    StudentRateRefreshListener(StudentRateFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onPullDownToRefresh(final PullToRefreshBase<ListView> pullToRefreshBase) {
        // pageNumber must be 1 before the request goes out so the statistics callback resets
        // remainingCount from the server total.
        this.fragment.pageNumber = 1;
        if (this.fragment.scores != null && this.fragment.scores.size() > 0) {
            this.fragment.scores.clear();
        }
        this.fragment.loadScores(this.fragment.assignmentId, this.fragment.classId, this.fragment.order, this.fragment.pageNumber, 10);
    }
    
    @Override
    public void onPullUpToRefresh(final PullToRefreshBase<ListView> pullToRefreshBase) {
        // remainingCount counts the rows not yet paged past, and each page subtracts 10. With 25,
        // pages 2 and 3 load (it becomes 15, then 5). After that 5/10 is 0 and paging stops.
        if (this.fragment.remainingCount / 10 > 0) {
            this.fragment.remainingCount -= 10;
            this.fragment.loadScores(this.fragment.assignmentId, this.fragment.classId, this.fragment.order, ++this.fragment.pageNumber, 10);
        }
        else {
            // No request is sent on this path, so no callback would end the pull-up indicator; it
            // is closed here instead.
            this.fragment.mListView.onPullUpRefreshComplete();
        }
    }
}
