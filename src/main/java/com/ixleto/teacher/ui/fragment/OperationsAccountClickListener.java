/*
 * Opens OperationsAccountActivity for one assignment, with its id under arg_assignment_id. It
 * builds a fresh Intent on each tap and requests no result, unlike the listeners that reuse a
 * passed-in Intent.
 */
package com.ixleto.teacher.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.ixleto.teacher.entity.Assignment;
import com.ixleto.teacher.ui.operations_management.OperationsAccountActivity;

class OperationsAccountClickListener implements View.OnClickListener {
    final ManageWorkFragment.AssignmentAdapter adapter;
    final Assignment assignment;

    OperationsAccountClickListener(ManageWorkFragment.AssignmentAdapter adapter, Assignment assignment) {
        this.adapter = adapter;
        this.assignment = assignment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.fragment.getActivity(), OperationsAccountActivity.class);
        intent.putExtra("arg_assignment_id", this.assignment.getId());
        this.adapter.fragment.startActivity(intent);
    }
}
