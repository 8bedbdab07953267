/*
 * Refreshes CheckObjectiveActivity's option list after any question row is tapped, by notifying
 * optionAdapter. The tapped position and view are not used, so the redraw reads whatever state the
 * options already hold.
 */
package com.ixleto.teacher.ui.operations_management;

import android.view.View;
import android.widget.AdapterView;

/**
 * 列表项点击后重新刷新
 */
class ObjectiveListItemClickListener implements AdapterView.OnItemClickListener {

    final CheckObjectiveActivity.QuestionAdapter adapter;

    ObjectiveListItemClickListener(CheckObjectiveActivity.QuestionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.activity.optionAdapter.notifyDataSetChanged();
    }
}
