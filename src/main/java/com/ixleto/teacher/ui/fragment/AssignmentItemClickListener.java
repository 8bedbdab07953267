/*
 * Routes a tap on an assignment row. An in-progress assignment starts homework collection through
 * the adapter's fragment, which updates the given status view. Any other state opens the screen
 * named by the held Intent.
 */
package com.ixleto.teacher.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixleto.teacher.entity.Assignment;

class AssignmentItemClickListener implements View.OnClickListener {
    final ManageWorkFragment.AssignmentAdapter adapter;
    final Assignment assignment;
    final TextView statusView;
    final Intent intent;

    AssignmentItemClickListener(ManageWorkFragment.AssignmentAdapter adapter, Assignment assignment, TextView statusView, Intent intent) {
        this.adapter = adapter;
        this.assignment = assignment;
        this.statusView = statusView;
        this.intent = intent;
    }

    @Override
    public void onClick(View v) {
        // State "2" collects the homework for the row instead of opening a screen.
        if (ManageWorkFragment.STATE_IN_PROGRESS.equals(this.assignment.getState())) {
            this.adapter.fragment.takeOverAssignment(this.statusView, this.assignment.getId());
        } else if (this.intent.getComponent() != null) {
            this.adapter.fragment.startActivityForResult(this.intent, 0);
        }

    }
}
