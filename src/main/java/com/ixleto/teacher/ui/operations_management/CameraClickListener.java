/*
 * Routes a click on the bound view to IParseActivity.clickCamera, with ButterKnife's
 * DebouncingOnClickListener dropping repeat taps that arrive before clicks are re-enabled.
 */
package com.ixleto.teacher.ui.operations_management;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CameraClickListener extends DebouncingOnClickListener {
    final IParseActivity$$ViewBinder binder;
    final IParseActivity activity;

    CameraClickListener(IParseActivity$$ViewBinder binder, IParseActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickCamera();
    }
}
