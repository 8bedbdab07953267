/*
 * Dialog button handler that closes CheckSubjectiveActivity whichever button it is attached to;
 * the which argument is not read.
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final CheckSubjectiveActivity activity;

    ExitDialogClickListener(CheckSubjectiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
