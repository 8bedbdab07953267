/*
 * Mirrors the upload's progress on the activity's upload dialog, counted in whole kilobytes, and
 * closes the dialog once the reported size reaches the total.
 */
package com.ixleto.teacher.ui.operations_management;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

class AddWorkBookSecondUploadProgressCallback implements OSSProgressCallback<PutObjectRequest> {
	final AddWorkBookSecondActivity activity;

	AddWorkBookSecondUploadProgressCallback(AddWorkBookSecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
		// A report where current is at least total counts as finished, so the dialog is dismissed
		// and not updated again.
		if (currentSize >= totalSize) {
			this.activity.uploadDialog.dismiss();
			return;
		}
		// Sizes are divided by 1024 with integer division, so 5,000,000 of 10,000,000 bytes shows
		// as 4882 of 9765.
		this.activity.uploadDialog.setProgress((int) (currentSize / 1024));
		this.activity.uploadDialog.setMax((int) (totalSize / 1024));
	}
}
