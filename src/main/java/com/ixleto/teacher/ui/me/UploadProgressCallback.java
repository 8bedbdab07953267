/*
 * Drives the upload progress dialog from OSS progress events, with sizes converted to kilobytes.
 */
package com.ixleto.teacher.ui.me;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.util.log.Log;

/**
 * 上传进度
 */
class UploadProgressCallback implements OSSProgressCallback<PutObjectRequest> {
    final SettingActivity settingActivity;

    UploadProgressCallback(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
        Log.d("currentSize: " + currentSize + " totalSize: " + totalSize);
        // When every byte is sent, the dialog closes. Before then, values are in KB by integer
        // division: 512000 of 1048576 bytes shows 500 of 1024.
        if (currentSize >= totalSize) {
            settingActivity.uploadDialog.dismiss();
        } else {
            settingActivity.uploadDialog.setProgress((int) (currentSize / 1024));
            settingActivity.uploadDialog.setMax((int) (totalSize / 1024));
        }
    }
}
