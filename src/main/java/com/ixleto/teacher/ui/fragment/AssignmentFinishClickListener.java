package com.ixleto.teacher.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.ixleto.teacher.entity.Assignment;

/**
 * Collects the homework of this assignment on every click, whatever its state; statusView lets
 * the response update that row.
 */
class AssignmentFinishClickListener implements View.OnClickListener {
    final ManageWorkFragment.AssignmentAdapter adapter;
    final TextView statusView;
    final Assignment assignment;

    AssignmentFinishClickListener(ManageWorkFragment.AssignmentAdapter adapter, TextView statusView, Assignment assignment) {
        this.adapter = adapter;
        this.statusView = statusView;
        this.assignment = assignment;
    }

    @Override
    public void onClick(View v) {
        this.adapter.fragment.takeOverAssignment(this.statusView, this.assignment.getId());
    }
}
