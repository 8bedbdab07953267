/*
 * Sends a debounced tap on the add control of the second workbook screen to the activity's
 * clickAdd, so a burst of quick taps doesn't fire it repeatedly.
 */
package com.ixleto.teacher.ui.operations_management;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddClickListener  extends DebouncingOnClickListener{
    final AddWorkBookSecondActivity$$ViewBinder binder;
    final AddWorkBookSecondActivity activity;
    AddClickListener(AddWorkBookSecondActivity$$ViewBinder viewBinder,AddWorkBookSecondActivity target){
        binder=viewBinder;
        activity=target;
    }
    @Override
    public void doClick(View v) {
        // All add behaviour lives in the activity; this listener only forwards the tap.
        activity.clickAdd();
    }
}
