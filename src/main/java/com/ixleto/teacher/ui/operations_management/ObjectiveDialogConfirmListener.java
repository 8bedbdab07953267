/*
 * Answers a dialog button in CheckObjectiveActivity by calling the activity's finishCheck,
 * ignoring which dialog and button value were passed.
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.DialogInterface;

/**
 * 用户确认操作
 */
class ObjectiveDialogConfirmListener implements DialogInterface.OnClickListener {

    final CheckObjectiveActivity activity;

    ObjectiveDialogConfirmListener(CheckObjectiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finishCheck();
    }
}
