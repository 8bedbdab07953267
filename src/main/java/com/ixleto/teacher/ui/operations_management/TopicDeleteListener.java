/*
 * Removes the question at index from the topic group at the activity's currentPosition and redraws
 * the topic list. index is fixed when the listener is made, while currentPosition is read at tap
 * time.
 */
package com.ixleto.teacher.ui.operations_management;

import android.view.View;

/**
 * 删除题目
 */
class TopicDeleteListener implements View.OnClickListener {

    final AddWorkBookSecondActivity.TopicAdapter adapter;
    final int index;

    TopicDeleteListener(AddWorkBookSecondActivity.TopicAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.topicGroups.get(adapter.activity.currentPosition).remove(index);
        adapter.activity.topicAdapter.notifyDataSetChanged();
    }
}
