/*
 * Removes the last answer option from a choice question in AddWorkBookSecondActivity, never going
 * below two. It drops the final entry of the entity's select list and steps the option index back.
 * It then sets a new SelectOptionAdapter over the shortened list on the row's HorizontalListView.
 */
package com.ixleto.teacher.ui.operations_management;

import android.view.View;

import com.ixleto.teacher.entity.SelectTopicEntity;
import com.ixleto.teacher.widgets.HorizontalListView;

/**
 * 删除选项
 */
class TopicOptionRemoveListener implements View.OnClickListener {

    final AddWorkBookSecondActivity.TopicAdapter adapter;
    final SelectTopicEntity entity;
    final HorizontalListView listView;

    TopicOptionRemoveListener(AddWorkBookSecondActivity.TopicAdapter adapter,
                              SelectTopicEntity entity, HorizontalListView listView) {
        this.adapter = adapter;
        this.entity = entity;
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        if (null != entity) {
            // Fewer than 3 means only two remain. With 2, for example, the removal is refused and
            // a message is shown; with 3 it leaves 2.
            if (entity.getSelect().size() < 3) {
                adapter.activity.showMessage("选项最少为2个");
            } else {
                // Only the last option is removed, so the remaining letters keep their order.
                entity.getSelect().remove(entity.getSelect().size() - 1);
                entity.optionIndexOperation(false);
                AddWorkBookSecondActivity.SelectOptionAdapter selectOptionAdapter =
                        adapter.activity.new SelectOptionAdapter(entity.getSelect(),
                                adapter.activity);
                listView.setAdapter(selectOptionAdapter);
            }
        }
    }
}
