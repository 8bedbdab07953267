/*
 * Drives paging of ChallengeParsingActivity's challenge list through fields it shares with
 * ChallengeResponseHandler. A pull-down resets to page 1, empties the list and reloads it. A
 * pull-up requests the next page of 10 while the remaining count allows.
 */
package com.ixleto.teacher.ui.operations_management;

import android.widget.ListView;

import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;

/**
 * 挑战库列表刷新
 */
class ChallengeRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final ChallengeParsingActivity activity;

    ChallengeRefreshListener(ChallengeParsingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageIndex = 1;
        if (null != activity.challenges && activity.challenges.size() > 0) {
            activity.challenges.clear();
            activity.adapter.notifyDataSetChanged();
        }
        activity.loadChallenges(1, 10);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Loads only while totalCount is at least 10. With 25, a pull-up leaves 15 and
        // requests page 2.
        if (activity.totalCount / 10 > 0) {
            activity.totalCount -= 10;
            activity.loadChallenges(++activity.pageIndex, 10);
        } else {
            // With nothing left to load no request is made, so the pull-up spinner is stopped
            // here.
            activity.mListView.onPullUpRefreshComplete();
        }
    }
}
