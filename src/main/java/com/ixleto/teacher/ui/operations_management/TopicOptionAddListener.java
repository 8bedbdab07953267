/*
 * Adds one answer option, up to eight, to a choice question being built in
 * AddWorkBookSecondActivity. It sets a new SelectOptionAdapter over the entity's select list on
 * the row's HorizontalListView. It then appends the next option letter and advances the option
 * index.
 */
package com.ixleto.teacher.ui.operations_management;

import android.view.View;

import com.ixleto.teacher.entity.SelectTopicEntity;
import com.ixleto.teacher.widgets.HorizontalListView;

/**
 * 添加选项
 */
class TopicOptionAddListener implements View.OnClickListener {

    final AddWorkBookSecondActivity.TopicAdapter adapter;
    final SelectTopicEntity entity;
    final HorizontalListView listView;

    TopicOptionAddListener(AddWorkBookSecondActivity.TopicAdapter adapter, SelectTopicEntity entity,
                           HorizontalListView listView) {
        this.adapter = adapter;
        this.entity = entity;
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        // A size above 7 means eight options already exist; with 8, for example, the add is
        // refused and a message is shown.
        if (entity.getSelect().size() > 7) {
            adapter.activity.showMessage("选项最多为8个");
        } else {
            AddWorkBookSecondActivity.SelectOptionAdapter selectOptionAdapter =
                    adapter.activity.new SelectOptionAdapter(entity.getSelect(),
                            adapter.activity);
            listView.setAdapter(selectOptionAdapter);
            // The int from getOptionIndex is cast to a char and stored as the new option's label.
            entity.getSelect().add((char) entity.getOptionIndex());
            entity.optionIndexOperation(true);
        }
    }
}
