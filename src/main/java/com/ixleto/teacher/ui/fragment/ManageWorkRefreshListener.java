/*
 * Connects the fragment's pull-to-refresh list to the fragment. A downward pull calls the
 * fragment's refresh, and an upward pull calls its loadMore, each run once per gesture.
 */
package com.ixleto.teacher.ui.fragment;

import android.widget.ListView;

import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;

class ManageWorkRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final ManageWorkFragment fragment;

    ManageWorkRefreshListener(ManageWorkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.refresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.loadMore();
    }
}
