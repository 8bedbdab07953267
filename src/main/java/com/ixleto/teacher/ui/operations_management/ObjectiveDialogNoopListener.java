/*
 * Dialog button handler for CheckObjectiveActivity whose onClick body is empty, so a tap has no
 * effect from this code.
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.DialogInterface;

/**
 * 对话框按钮，不做任何操作
 */
class ObjectiveDialogNoopListener implements DialogInterface.OnClickListener {

    final CheckObjectiveActivity activity;

    ObjectiveDialogNoopListener(CheckObjectiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
