/*
 * Switches a question being built in AddWorkBookSecondActivity between three kinds when its type
 * radio group changes: select sets type 1, gap sets type 2 and question sets type 3. Each case
 * stores the type on the entity, paints the chosen button white and the other two text_gray, and
 * shows the option row only for type 1. A new SelectOptionAdapter is set on the option list first,
 * whichever button was chosen.
 */
package com.ixleto.teacher.ui.operations_management;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixleto.teacher.R;
import com.ixleto.teacher.entity.SelectTopicEntity;
import com.ixleto.teacher.widgets.HorizontalListView;

/**
 * 题目类型选择
 */
class TopicTypeCheckListener implements RadioGroup.OnCheckedChangeListener {

    final AddWorkBookSecondActivity.TopicAdapter adapter;
    final SelectTopicEntity entity;
    final HorizontalListView listView;
    final RadioButton selectButton;
    final RadioButton gapButton;
    final RadioButton questionButton;
    final LinearLayout optionLayout;

    TopicTypeCheckListener(AddWorkBookSecondActivity.TopicAdapter adapter,
                           SelectTopicEntity entity, HorizontalListView listView, RadioButton selectButton,
                           RadioButton gapButton, RadioButton questionButton, LinearLayout optionLayout) {
        this.adapter = adapter;
        this.entity = entity;
        this.listView = listView;
        this.selectButton = selectButton;
        this.gapButton = gapButton;
        this.questionButton = questionButton;
        this.optionLayout = optionLayout;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The option list is rebound before the switch, so it shows the entity's current select
        // list even for an id that none of the cases match.
        AddWorkBookSecondActivity.SelectOptionAdapter selectOptionAdapter = adapter.activity.new
                SelectOptionAdapter(entity.getSelect(), adapter.activity);
        listView.setAdapter(selectOptionAdapter);
        switch (checkedId) {
            case R.id.rb_type_select:
                entity.setType(1);
                selectButton.setTextColor(Color.WHITE);
                gapButton.setTextColor(adapter.activity.getResources().getColor(R.color.text_gray));
                questionButton.setTextColor(adapter.activity.getResources().getColor(R.color.text_gray));
                // Only choice questions keep the options row visible, so options can be added or
                // removed there.
                optionLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_type_gap:
                entity.setType(2);
                selectButton.setTextColor(adapter.activity.getResources().getColor(R.color.text_gray));
                gapButton.setTextColor(Color.WHITE);
                questionButton.setTextColor(adapter.activity.getResources().getColor(R.color.text_gray));
                // GONE rather than INVISIBLE, so the hidden row takes no space. The entity's
                // select list is left as it was, ready if the type is switched back to select.
                optionLayout.setVisibility(View.GONE);
                break;
            case R.id.rb_type_question:
                entity.setType(3);
                questionButton.setTextColor(Color.WHITE);
                gapButton.setTextColor(adapter.activity.getResources().getColor(R.color.text_gray));
                selectButton.setTextColor(adapter.activity.getResources().getColor(R.color.text_gray));
                optionLayout.setVisibility(View.GONE);
                break;
        }
    }
}
