/*
 * Handles a class pick in the spinner: it stores that class's base id on the fragment, empties the
 * shown statistics and requests page 1, ten rows, for the current assignment.
 */
package com.ixleto.teacher.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ixleto.teacher.widgets.OperationsAccountSpinner;

class AnswerRateClassSelectListener implements OperationsAccountSpinner.OnItemSelectedListener {
    final AnswerRateFragment fragment;

    AnswerRateClassSelectListener(AnswerRateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes assignedClasses, so the spinner must follow that list's order.
        this.fragment.classId = this.fragment.assignedClasses.get(position).getBaseClassId();
        if (this.fragment.statistics != null && this.fragment.statistics.size() > 0) {
            // The statistics callback appends rows, so without this clear the old class's rows
            // would stay above the new ones.
            this.fragment.statistics.clear();
        }
        this.fragment.requestStatistics(this.fragment.assignmentId, this.fragment.classId, 1, 10);
    }
}
