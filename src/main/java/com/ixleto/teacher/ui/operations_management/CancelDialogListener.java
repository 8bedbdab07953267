/*
 * Dialog button listener that stops any running upload and closes the upload dialog.
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final AddWorkBookSecondActivity activity;

    CancelDialogListener(AddWorkBookSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The null check covers a cancel made before an upload task exists; the dialog is
        // dismissed either way.
        if (activity.uploadTask != null) {
            activity.uploadTask.cancel();
        }
        activity.uploadDialog.dismiss();
    }
}
