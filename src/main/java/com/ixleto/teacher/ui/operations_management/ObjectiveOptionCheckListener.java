/*
 * Writes a check-box change back into the model by setting isChecked on the option at index within
 * the question at the adapter's questionIndex. questionIndex is read at the moment of the change,
 * not when the listener is made.
 */
package com.ixleto.teacher.ui.operations_management;

import android.widget.CompoundButton;

/**
 * 记录选择结果
 */
class ObjectiveOptionCheckListener implements CompoundButton.OnCheckedChangeListener {

    final CheckObjectiveActivity.OptionAdapter adapter;
    final int index;

    ObjectiveOptionCheckListener(CheckObjectiveActivity.OptionAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.activity.questions.get(adapter.questionIndex).getOptions().get(index).setChecked(isChecked);
    }
}
