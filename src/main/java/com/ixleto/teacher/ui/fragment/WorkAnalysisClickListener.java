/*
 * Opens WorkAnalysisActivity for one assignment, passing its id as arg_assignment_id and
 * requesting a result with code 0.
 */
package com.ixleto.teacher.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.ixleto.teacher.entity.Assignment;
import com.ixleto.teacher.ui.operations_management.WorkAnalysisActivity;

class WorkAnalysisClickListener implements View.OnClickListener {
    final ManageWorkFragment.AssignmentAdapter adapter;
    final Intent intent;
    final Assignment assignment;

    WorkAnalysisClickListener(ManageWorkFragment.AssignmentAdapter adapter, Intent intent, Assignment assignment) {
        this.adapter = adapter;
        this.intent = intent;
        this.assignment = assignment;
    }

    @Override
    public void onClick(View v) {
        // Like the objective-check listener, this overwrites the component on the passed Intent
        // object. Whichever of them ran last decides what that Intent opens.
        this.intent.setClass(this.adapter.fragment.getActivity(), WorkAnalysisActivity.class);
        this.intent.putExtra("arg_assignment_id", this.assignment.getId());
        this.adapter.fragment.startActivityForResult(this.intent, 0);
    }
}
