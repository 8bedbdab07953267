/*
 * Forwards each debounced tap on its control to CheckSubjectiveActivity.clickScrollLeft, where the
 * paging happens. DebouncingOnClickListener drops rapid repeat taps before doClick.
 */
package com.ixleto.teacher.ui.operations_management;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 向左翻页
 */
class SubjectiveScrollLeftListener extends DebouncingOnClickListener {

    final CheckSubjectiveActivity$$ViewBinder binder;
    final CheckSubjectiveActivity activity;

    SubjectiveScrollLeftListener(CheckSubjectiveActivity$$ViewBinder binder,
                                 CheckSubjectiveActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.clickScrollLeft();
    }
}
