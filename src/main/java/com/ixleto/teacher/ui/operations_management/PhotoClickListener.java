/*
 * Routes a click on the bound view to IParseActivity.clickPhoto, with ButterKnife's
 * DebouncingOnClickListener dropping repeat taps that arrive before clicks are re-enabled.
 */
package com.ixleto.teacher.ui.operations_management;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotoClickListener extends DebouncingOnClickListener {
    final IParseActivity$$ViewBinder binder;
    final IParseActivity activity;

    PhotoClickListener(IParseActivity$$ViewBinder binder, IParseActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickPhoto();
    }
}
