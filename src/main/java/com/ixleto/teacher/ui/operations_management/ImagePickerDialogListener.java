/*
 * Handles the choice in the image-source dialog: item 0 takes a photo with the camera, and item 1
 * picks an existing image through the Crop library.
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;

import com.zenmevan.util.FileUtil;
import com.soundcloud.android.crop.Crop;

class ImagePickerDialogListener implements DialogInterface.OnClickListener {
	final AddWorkBookSecondActivity activity;

	ImagePickerDialogListener(AddWorkBookSecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog is closed first, so it is gone whether or not the next screen opens.
		dialog.dismiss();
		switch (which) {
			case 0:
				// A new "img_*.jpg" file is stored on the activity before the capture intent is
				// built and started with REQUEST_CAPTURE.
				this.activity.captureFile = FileUtil.createFile(this.activity, "img_", ".jpg");
				try {
					this.activity.startActivityForResult(this.activity.createCaptureIntent(), AddWorkBookSecondActivity.REQUEST_CAPTURE);
					return;
				} catch (ActivityNotFoundException e) {
					// No camera app on the device only shows an error message, and the created
					// file is left in place.
					this.activity.showMessage("打开设备出错！");
					return;
				}
			case 1:
				// The picked image comes back to the activity as an activity result; any other
				// index does nothing.
				Crop.pickImage(this.activity);
			default:
		}
	}
}
