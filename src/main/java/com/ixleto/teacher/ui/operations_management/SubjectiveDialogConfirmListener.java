/*
 * Answers a dialog button in CheckSubjectiveActivity by calling its saveAndExit, whatever dialog
 * and button value are passed.
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.DialogInterface;

/**
 * 保存并退出
 */
class SubjectiveDialogConfirmListener implements DialogInterface.OnClickListener {

    final CheckSubjectiveActivity activity;

    SubjectiveDialogConfirmListener(CheckSubjectiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.saveAndExit();
    }
}
