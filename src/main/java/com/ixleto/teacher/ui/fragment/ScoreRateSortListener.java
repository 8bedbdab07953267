/*
 * Position 1 selects ascending order, and every other position, including 0, selects descending.
 * Both branches then empty the score list and request page 1 with ten rows for the current
 * assignment and class.
 */
package com.ixleto.teacher.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ixleto.teacher.widgets.OperationsAccountSpinner;

/**
 * Maps the sort spinner position to order and reloads from page 1.
 */
class ScoreRateSortListener implements OperationsAccountSpinner.OnItemSelectedListener {
    final ScoreRateFragment fragment;
    
    ScoreRateSortListener(ScoreRateFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the value 1 is tested, so a spinner with more than two entries would map every
        // extra entry to descending.
        if (position == 1) {
            this.fragment.order = ScoreRateFragment.ORDER_ASC;
            if (this.fragment.scores != null && this.fragment.scores.size() > 0) {
                this.fragment.scores.clear();
            }
            this.fragment.loadScores(this.fragment.assignmentId, this.fragment.classId, this.fragment.order, 1, 10);
        }
        else {
            this.fragment.order = ScoreRateFragment.ORDER_DESC;
            if (this.fragment.scores != null && this.fragment.scores.size() > 0) {
                this.fragment.scores.clear();
            }
            this.fragment.loadScores(this.fragment.assignmentId, this.fragment.classId, this.fragment.order, 1, 10);
        }
    }
}
