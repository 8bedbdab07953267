/*
 * Opens AddWorkBookSecondActivity for one assignment row when that row's view is clicked. It fills
 * a caller-supplied Intent with the assignment's id, course name and name, then starts it through
 * the adapter's fragment, so the result comes back to that fragment with request code 0.
 */
package com.ixleto.teacher.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.ixleto.teacher.entity.Assignment;
import com.ixleto.teacher.ui.operations_management.AddWorkBookSecondActivity;

class ManageWorkAssignmentClickListener implements View.OnClickListener {
    final ManageWorkFragment.AssignmentAdapter adapter;
    final Intent intent;
    final Assignment assignment;

    ManageWorkAssignmentClickListener(final ManageWorkFragment.AssignmentAdapter assignmentAdapter, final Intent intent,
                                      final Assignment assignment) {
        this.adapter = assignmentAdapter;
        this.intent = intent;
        this.assignment = assignment;
    }

    @Override
    public void onClick(View v) {
        // The same Intent object is changed in place, so any extras it already carries stay unless
        // one of the three keys below overwrites them.
        intent.setClass(adapter.fragment.getActivity(), AddWorkBookSecondActivity.class);
        intent.putExtra("arg_assignment_id", assignment.getId());
        intent.putExtra("arg_subject", assignment.getCourse_name());
        intent.putExtra("arg_name", assignment.getName());
        adapter.fragment.startActivityForResult(intent, 0);
    }
}
