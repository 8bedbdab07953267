/*
 * Click listener that starts the activity's topic submission when the confirm dialog's button is
 * pressed, whichever button it is.
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
	final AddWorkBookSecondActivity activity;

	ConfirmDialogListener(AddWorkBookSecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.activity.submitTopics();
	}
}
