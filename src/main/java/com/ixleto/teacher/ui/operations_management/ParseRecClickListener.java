/*
 * Routes a click on the bound view to IParseActivity.clickParseREC, with ButterKnife's
 * DebouncingOnClickListener dropping repeat taps that arrive before clicks are re-enabled.
 */
package com.ixleto.teacher.ui.operations_management;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ParseRecClickListener extends DebouncingOnClickListener {
    final IParseActivity$$ViewBinder binder;
    final IParseActivity activity;

    ParseRecClickListener(IParseActivity$$ViewBinder binder, IParseActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickParseREC();
    }
}
