/*
 * Forwards each debounced tap to CheckSubjectiveActivity.clickScrollRight2, a right-paging method
 * separate from the clickScrollRight that SubjectiveScrollRightListener calls.
 */
package com.ixleto.teacher.ui.operations_management;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 向右翻页
 */
class SubjectiveSecondScrollRightListener extends DebouncingOnClickListener {

    final CheckSubjectiveActivity$$ViewBinder binder;
    final CheckSubjectiveActivity activity;

    SubjectiveSecondScrollRightListener(CheckSubjectiveActivity$$ViewBinder binder,
                                        CheckSubjectiveActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.clickScrollRight2();
    }
}
