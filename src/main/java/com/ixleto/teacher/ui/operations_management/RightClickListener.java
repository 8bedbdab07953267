/*
 * Sends a debounced tap on the right control of the second workbook screen to the activity's
 * clickRight, so quick repeated taps don't fire it repeatedly.
 */
package com.ixleto.teacher.ui.operations_management;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RightClickListener  extends DebouncingOnClickListener{
    final AddWorkBookSecondActivity$$ViewBinder binder;
    final AddWorkBookSecondActivity activity;
    RightClickListener(AddWorkBookSecondActivity$$ViewBinder viewBinder,AddWorkBookSecondActivity target){
        binder=viewBinder;
        activity=target;
    }
    @Override
    public void doClick(View v) {
        // Any page or position change is handled by the activity; this listener only forwards the
        // tap.
        activity.clickRight();
    }
}
