/*
 * Opens CheckObjectiveActivity for one assignment, passing its id as arg_assignment_id and asking
 * for a result with request code 0.
 */
package com.ixleto.teacher.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.ixleto.teacher.entity.Assignment;
import com.ixleto.teacher.ui.operations_management.CheckObjectiveActivity;

class CheckObjectiveClickListener implements View.OnClickListener {
    final ManageWorkFragment.AssignmentAdapter adapter;
    final Intent intent;
    final Assignment assignment;

    CheckObjectiveClickListener(ManageWorkFragment.AssignmentAdapter adapter, Intent intent, Assignment assignment) {
        this.adapter = adapter;
        this.intent = intent;
        this.assignment = assignment;
    }

    @Override
    public void onClick(View v) {
        // setClass changes the passed Intent object itself, so every holder of that same object,
        // such as a row's item listener, now sees this component too.
        this.intent.setClass(this.adapter.fragment.getActivity(), CheckObjectiveActivity.class);
        this.intent.putExtra("arg_assignment_id", this.assignment.getId());
        this.adapter.fragment.startActivityForResult(this.intent, 0);
    }
}
