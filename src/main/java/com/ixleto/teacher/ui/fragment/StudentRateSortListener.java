package com.ixleto.teacher.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ixleto.teacher.widgets.OperationsAccountSpinner;

/**
 * Maps the sort spinner position to order and reloads per-student statistics from page 1.
 */
class StudentRateSortListener implements OperationsAccountSpinner.OnItemSelectedListener {
    final StudentRateFragment fragment;
    
    StudentRateSortListener(StudentRateFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // arrangeOptions needs an entry for every spinner position, or this index goes out of bounds.
        this.fragment.showMessage(this.fragment.arrangeOptions[position]);
        // Only position 1 means ascending. Every other position gives "desc".
        if (position == 1) {
            this.fragment.order = StudentRateFragment.ORDER_ASC;
            // The list is cleared first because the callback appends rows.
            if (this.fragment.scores != null && this.fragment.scores.size() > 0) {
                this.fragment.scores.clear();
            }
            this.fragment.loadScores(this.fragment.assignmentId, this.fragment.classId, this.fragment.order, 1, 10);
        }
        else {
            this.fragment.order = StudentRateFragment.ORDER_DESC;
            if (this.fragment.scores != null && this.fragment.scores.size() > 0) {
                this.fragment.scores.clear();
            }
            this.fragment.loadScores(this.fragment.assignmentId, this.fragment.classId, this.fragment.order, 1, 10);
        }
    }
}
