package com.ixleto.teacher.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ixleto.teacher.widgets.OperationsAccountSpinner;

/**
 * Reloads score statistics when the teacher picks a class in the spinner.
 */
class ScoreRateClassSelectListener implements OperationsAccountSpinner.OnItemSelectedListener {
    final ScoreRateFragment this$0;
    
    ScoreRateClassSelectListener(final ScoreRateFragment this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void onItemSelected(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        // Position n indexes assignmentClasses, so the spinner items must be in the same order as
        // that list.
        this.this$0.classId = this.this$0.assignmentClasses.get(n).getBaseClassId();
        if (this.this$0.scores != null && this.this$0.scores.size() > 0) {
            this.this$0.scores.clear();
        }
        // Loading always restarts at page 1 with page size 10, because the list was just cleared.
        this.this$0.loadScores(this.this$0.assignmentId, this.this$0.classId, this.this$0.order, 1, 10);
    }
}
