/*
 * Handles a class pick in the score-rate spinner: it records the chosen class's base id, empties
 * the current score rows and asks for page 1, ten rows, keeping the current sort order.
 */
package com.ixleto.teacher.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ixleto.teacher.widgets.OperationsAccountSpinner;

class ScoreRateClassSelectListener implements OperationsAccountSpinner.OnItemSelectedListener {
    final ScoreRateFragment fragment;
    
    ScoreRateClassSelectListener(ScoreRateFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes assignmentClasses, so the spinner items must be in the same order as
        // that list.
        this.fragment.classId = this.fragment.assignmentClasses.get(position).getBaseClassId();
        if (this.fragment.scores != null && this.fragment.scores.size() > 0) {
            // The scores callback appends, so clearing here stops the previous class's rows from
            // staying in the list.
            this.fragment.scores.clear();
        }
        this.fragment.loadScores(this.fragment.assignmentId, this.fragment.classId, this.fragment.order, 1, 10);
    }
}
