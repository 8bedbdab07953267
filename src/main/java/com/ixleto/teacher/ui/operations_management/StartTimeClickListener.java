/*
 * Routes a click on the bound view to AddWorkBookFirstActivity.clickStartTime, with ButterKnife's
 * DebouncingOnClickListener dropping repeat taps that arrive before clicks are re-enabled.
 */
package com.ixleto.teacher.ui.operations_management;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartTimeClickListener extends DebouncingOnClickListener {
    final AddWorkBookFirstActivity$$ViewBinder binder;
    final AddWorkBookFirstActivity activity;

    StartTimeClickListener(AddWorkBookFirstActivity$$ViewBinder binder, AddWorkBookFirstActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickStartTime();
    }
}
