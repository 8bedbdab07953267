/*
 * Turns each upload progress report into message 2 on the activity's handler, which shows the
 * loading dialog once while it is hidden. The byte counts are not used.
 */
package com.ixleto.teacher.ui.operations_management;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

class AddWorkBookFirstUploadProgressCallback implements OSSProgressCallback<PutObjectRequest> {
    final AddWorkBookFirstActivity activity;
    AddWorkBookFirstUploadProgressCallback(AddWorkBookFirstActivity a){
        activity=a;
    }
    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // Posting only the code, with no sizes, means every report looks the same to the handler.
        activity.mHandler.sendEmptyMessage(2);
    }
}
