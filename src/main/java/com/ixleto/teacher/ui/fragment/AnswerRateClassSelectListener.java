package com.ixleto.teacher.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ixleto.teacher.widgets.OperationsAccountSpinner;

/**
 * Reloads answer-distribution statistics when a class is picked. Unlike the other tabs, this load
 * takes no sort order.
 */
class AnswerRateClassSelectListener implements OperationsAccountSpinner.OnItemSelectedListener {
    final AnswerRateFragment this$0;

    AnswerRateClassSelectListener(final AnswerRateFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onItemSelected(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        // Position n indexes assignedClasses, so the spinner must follow that list's order.
        this.this$0.classId = this.this$0.assignedClasses.get(n).getBaseClassId();
        if (this.this$0.statistics != null && this.this$0.statistics.size() > 0) {
            this.this$0.statistics.clear();
        }
        // Loading restarts at page 1 with size 10, matching the cleared list.
        this.this$0.requestStatistics(this.this$0.assignmentId, this.this$0.classId, 1, 10);
    }
}
