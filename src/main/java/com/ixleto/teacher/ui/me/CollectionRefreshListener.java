package com.ixleto.teacher.ui.me;

import android.widget.ListView;

import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;

class CollectionRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final MyCollectionActivity activity;

    CollectionRefreshListener(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Clears the list in place so the adapter keeps its reference to it.
        if (activity.collections != null && activity.collections.size() > 0) {
            activity.collections.clear();
        }
        activity.pageNumber = 1;
        activity.loadCollections(1, 10);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // A load-more is allowed while the total is beyond the pages loaded so far (every response
        // resets totalCount). For example, a total of 25 allows pages 2 and 3.
        if (activity.totalCount > activity.pageNumber * 10) {
            activity.loadCollections(++activity.pageNumber, 10);
        } else {
            activity.mListView.onPullUpRefreshComplete();
        }
    }

}
