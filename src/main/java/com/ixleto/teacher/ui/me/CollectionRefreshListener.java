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
        // A load-more is allowed while at least 10 rows remain uncounted. For example, a total of
        // 25 allows two more pages, since 25 becomes 15 and then 5.
        if (activity.totalCount / 10 > 0) {
            activity.totalCount -= 10;
            activity.loadCollections(++activity.pageNumber, 10);
        } else {
            activity.mListView.onPullUpRefreshComplete();
        }
    }

}
