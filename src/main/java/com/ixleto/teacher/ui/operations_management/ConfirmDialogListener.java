package com.ixleto.teacher.ui.operations_management;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
	final AddWorkBookSecondActivity activity;

	ConfirmDialogListener(AddWorkBookSecondActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.activity.submitTopics();
	}
}
