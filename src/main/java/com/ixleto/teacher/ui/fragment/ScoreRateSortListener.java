package com.ixleto.teacher.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ixleto.teacher.widgets.OperationsAccountSpinner;

/**
 * Maps the sort spinner position to sortOrder and reloads from page 1.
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
            this.this$0.sortOrder = "asc";
            // The list is cleared before loading because the statistics callback appends rows
            // instead of replacing them.
            if (this.this$0.statisticsList != null && this.this$0.statisticsList.size() > 0) {
                this.this$0.statisticsList.clear();
            }
            this.this$0.loadScoreStatistics(this.this$0.subjectId, this.this$0.classId, this.this$0.sortOrder, 1, 10);
        }
        else {
            this.this$0.sortOrder = "desc";
            if (this.this$0.statisticsList != null && this.this$0.statisticsList.size() > 0) {
                this.this$0.statisticsList.clear();
            }
            this.this$0.loadScoreStatistics(this.this$0.subjectId, this.this$0.classId, this.this$0.sortOrder, 1, 10);
        }
    }
}
