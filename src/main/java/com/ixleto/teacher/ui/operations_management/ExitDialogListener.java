/*
 * Click listener that closes the add-workbook activity when the exit dialog's button is pressed,
 * ignoring which button was chosen.
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
	final AddWorkBookSecondActivity activity;

	ExitDialogListener(AddWorkBookSecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.activity.finish();
	}
}
