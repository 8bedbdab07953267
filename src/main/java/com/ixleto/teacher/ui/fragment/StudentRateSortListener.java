package com.ixleto.teacher.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ixleto.teacher.widgets.OperationsAccountSpinner;

/**
 * Maps the sort spinner position to order and reloads per-student statistics from page 1.
 */
class StudentRateSortListener implements OperationsAccountSpinner.OnItemSelectedListener {
    final StudentRateFragment this$0;
    
    StudentRateSortListener(final StudentRateFragment this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void onItemSelected(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        // arrangeOptions needs an entry for every spinner position, or this index goes out of bounds.
        this.this$0.showMessage(this.this$0.arrangeOptions[n]);
        // Only position 1 means ascending. Every other position gives "desc".
        if (n == 1) {
            this.this$0.order = "asc";
            // The list is cleared first because the callback appends rows.
            if (this.this$0.scores != null && this.this$0.scores.size() > 0) {
                this.this$0.scores.clear();
            }
            this.this$0.loadScores(this.this$0.assignmentId, this.this$0.classId, this.this$0.order, 1, 10);
        }
        else {
            this.this$0.order = "desc";
            if (this.this$0.scores != null && this.this$0.scores.size() > 0) {
                this.this$0.scores.clear();
            }
            this.this$0.loadScores(this.this$0.assignmentId, this.this$0.classId, this.this$0.order, 1, 10);
        }
    }
}
