package com.ixleto.teacher.ui.operations_management;

import android.view.View;

/**
 * 删除题目
 */
class TopicDeleteListener implements View.OnClickListener {

    final AddWorkBookSecondActivity.TopicAdapter panel;
    final int index;

    TopicDeleteListener(AddWorkBookSecondActivity.TopicAdapter panel, int index) {
        this.panel = panel;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // index is fixed when the listener is created and must match a position in the current
        // group.
        panel.activity.topicGroups.get(panel.activity.currentPosition).remove(index);
        panel.activity.topicAdapter.notifyDataSetChanged();
    }
}
