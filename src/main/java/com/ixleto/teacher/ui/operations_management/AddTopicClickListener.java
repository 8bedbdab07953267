/*
 * Appends a new SelectTopicEntity built with 2 to the topic group of the page now shown. It also
 * resets the activity's default option count to 4 and redraws the topic list.
 */
package com.ixleto.teacher.ui.operations_management;

import android.view.View;

import com.ixleto.teacher.entity.SelectTopicEntity;


class AddTopicClickListener implements View.OnClickListener {
    final AddWorkBookSecondActivity activity;

    AddTopicClickListener(AddWorkBookSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SelectTopicEntity item = new SelectTopicEntity(2);
        activity.topicGroups.get(activity.currentPosition).add(item);
        activity.defaultOptionCount = 4;
        activity.topicAdapter.notifyDataSetChanged();
    }
}
