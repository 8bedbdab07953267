/*
 * Runs the upload steps on the handler's thread, while the upload callbacks post codes to it.
 * loadingHidden is the shared flag that lets repeated progress messages show the dialog only once
 * and lets a failure reset it.
 */
package com.ixleto.teacher.ui.operations_management;

import android.os.Handler;
import android.os.Message;

import java.io.File;

/**
 * Drives the sequential upload: 0 means all done, 1 uploads the file at uploadIndex, 2 shows the
 * loading dialog once, 3 means an upload failed.
 */
class UploadHandler extends Handler{
    final AddWorkBookFirstActivity activity;
    UploadHandler(AddWorkBookFirstActivity a){
        activity=a;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // All files are uploaded, so the assignment itself is submitted. The create reply
                // handler dismisses the dialog on success.
                activity.submitAssignment();
                break;
            case 1:
                // uploadIndex must already point at the next file; the completion callback
                // increments it before posting 1.
                activity.uploadFile(new File(activity.selectedImagePaths.get(activity.uploadIndex)));
                break;
            case 2:
                if (activity.loadingHidden) {
                    activity.showLoading();
                    activity.loadingHidden = false;
                }
                break;
            case 3:
                activity.hideLoading();
                // Resetting the flag lets the next attempt's progress messages show the dialog
                // again.
                activity.loadingHidden = true;
                activity.showMessage("上传失败，请重试");
                break;
            default:
                break;
        }
    }
}
