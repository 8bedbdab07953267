/*
 * Forwards each debounced tap to CheckSubjectiveActivity.clickScrollLeft2, a left-paging method
 * separate from the clickScrollLeft that SubjectiveScrollLeftListener calls.
 */
package com.ixleto.teacher.ui.operations_management;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 向左翻页
 */
class SubjectiveSecondScrollLeftListener extends DebouncingOnClickListener {

    final CheckSubjectiveActivity$$ViewBinder binder;
    final CheckSubjectiveActivity activity;

    SubjectiveSecondScrollLeftListener(CheckSubjectiveActivity$$ViewBinder binder,
                                       CheckSubjectiveActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.clickScrollLeft2();
    }
}
