/*
 * Part of the first workbook screen's view binding. It holds the binder and target it was built
 * with and passes each tap that the debounce lets through on to the activity.
 */
package com.ixleto.teacher.ui.operations_management;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click for the end-time control, sent on to clickEndTime.
 */
class EndTimeClickListener extends DebouncingOnClickListener{
    final AddWorkBookFirstActivity$$ViewBinder binder;
    final AddWorkBookFirstActivity activity;
    EndTimeClickListener(AddWorkBookFirstActivity$$ViewBinder viewBinder,AddWorkBookFirstActivity target){
        binder=viewBinder;
        activity=target;
    }
    @Override
    public void doClick(View v) {
        activity.clickEndTime();
    }
}
