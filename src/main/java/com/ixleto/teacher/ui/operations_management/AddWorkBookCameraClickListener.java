/*
 * Forwards a click to clickCamera on the first workbook activity. DebouncingOnClickListener drops
 * a click that comes too soon after the previous one.
 */
package com.ixleto.teacher.ui.operations_management;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddWorkBookCameraClickListener extends DebouncingOnClickListener {
    final AddWorkBookFirstActivity$$ViewBinder binder;
    final AddWorkBookFirstActivity activity;

    AddWorkBookCameraClickListener(AddWorkBookFirstActivity$$ViewBinder binder, AddWorkBookFirstActivity activity) {
        this.binder= binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickCamera();
    }
}
