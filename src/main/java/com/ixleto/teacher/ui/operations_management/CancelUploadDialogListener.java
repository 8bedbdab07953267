/*
 * Dialog button handler that cancels the running upload, if there is one, and then closes the
 * upload progress dialog.
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.DialogInterface;

class CancelUploadDialogListener implements DialogInterface.OnClickListener {
    final IParseActivity activity;

    CancelUploadDialogListener(IParseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The null check lets the dialog close even when no upload task exists.
        if (activity.uploadTask != null)
            activity.uploadTask.cancel();
        activity.uploadProgressDialog.dismiss();
    }
}
