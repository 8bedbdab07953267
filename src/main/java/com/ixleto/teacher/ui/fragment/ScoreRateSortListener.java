package com.ixleto.teacher.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ixleto.teacher.widgets.OperationsAccountSpinner;

/**
 * Maps the sort spinner position to order and reloads from page 1.
 */
class ScoreRateSortListener implements OperationsAccountSpinner.OnItemSelectedListener {
    final ScoreRateFragment this$0;
    
    ScoreRateSortListener(final ScoreRateFragment this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void onItemSelected(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        // Only position 1 means ascending. Every other position, including 0, gives "desc".
        if (n == 1) {
            this.this$0.order = "asc";
            // The list is cleared before loading because the statistics callback appends rows
            // instead of replacing them.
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
