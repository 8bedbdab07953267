/*
 * Calls CheckSubjectiveActivity.clickClosePop on each tap that DebouncingOnClickListener lets
 * through to doClick; closing the pop-up itself happens in that method.
 */
package com.ixleto.teacher.ui.operations_management;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 关闭弹出窗口
 */
class SubjectiveClosePopListener extends DebouncingOnClickListener {

    final CheckSubjectiveActivity$$ViewBinder binder;
    final CheckSubjectiveActivity activity;

    SubjectiveClosePopListener(CheckSubjectiveActivity$$ViewBinder binder,
                               CheckSubjectiveActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.clickClosePop();
    }
}
