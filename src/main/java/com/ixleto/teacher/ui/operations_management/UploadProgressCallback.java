/*
 * Mirrors OSS upload progress into the activity's progress dialog in kilobytes and closes the
 * dialog once the sent size reaches the total.
 */
package com.ixleto.teacher.ui.operations_management;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.util.log.Log;

class UploadProgressCallback implements OSSProgressCallback<PutObjectRequest> {
    final IParseActivity activity;

    UploadProgressCallback(IParseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        Log.d("currentSize: " + currentSize + " totalSize: " + totalSize);
        if (currentSize >= totalSize)
            activity.uploadProgressDialog.dismiss();
        else {
            // Integer division truncates to whole kilobytes; for example, 512000 of 2048000 bytes
            // shows as 500 of 2000, and a 1500-byte file shows as 1.
            activity.uploadProgressDialog.setProgress((int) (currentSize / 1024));
            activity.uploadProgressDialog.setMax((int) (totalSize / 1024));
        }
    }
}
