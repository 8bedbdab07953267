/*
 * Sends a debounced tap on the delete control of the second workbook screen to the activity's
 * clickDelete, so quick repeated taps don't fire it repeatedly.
 */
package com.ixleto.teacher.ui.operations_management;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteClickListener  extends DebouncingOnClickListener{
    final AddWorkBookSecondActivity$$ViewBinder binder;
    final AddWorkBookSecondActivity activity;
    DeleteClickListener(AddWorkBookSecondActivity$$ViewBinder viewBinder,AddWorkBookSecondActivity target){
        binder=viewBinder;
        activity=target;
    }
    @Override
    public void doClick(View v) {
        // All delete behaviour lives in the activity; this listener only forwards the tap.
        activity.clickDelete();
    }
}
