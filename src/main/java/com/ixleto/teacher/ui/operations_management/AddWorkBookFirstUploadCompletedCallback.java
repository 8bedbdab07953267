package com.ixleto.teacher.ui.operations_management;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * After each successful upload, moves on to the next file or reports that all are done.
 */
class AddWorkBookFirstUploadCompletedCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final AddWorkBookFirstActivity activity;
    AddWorkBookFirstUploadCompletedCallback(AddWorkBookFirstActivity a){
        activity = a;
    }
    /**
     * Runs once per finished file; the message it posts decides whether the next upload starts.
     */
    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // The ETag and request id are logged for each file so one upload can be matched to the
        // server's records.
        com.util.log.Log.d("UploadSuccess");
        com.util.log.Log.d(result.getETag());
        com.util.log.Log.d(result.getRequestId());
        // Moves on while a later file remains, e.g. 3 files with uploadIndex 1 step to 2; a single
        // file always goes straight to done.
        if(activity.selectedImagePaths.size()>1&&activity.uploadIndex<activity.selectedImagePaths.size()-1){
            // uploadIndex is increased before message 1 so the handler uploads the next file.
            activity.uploadIndex++;
            activity.mHandler.sendEmptyMessage(1);
        } else {
            // Message 0 covers both the last of several files and a single file.
            activity.mHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Posts message 3, which ends the upload sequence at the failed file and tells the user.
     */
    @Override
    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
        // 请求异常
        if (clientExcepion != null) {
            // 本地异常如网络异常等
            clientExcepion.printStackTrace();
        }
        // Posted before the service details are logged, so the handler may act before those lines
        // appear.
        activity.mHandler.sendEmptyMessage(3);
        if (serviceException != null) {
            // 服务异常
            com.util.log.Log.e("ErrorCode" + serviceException.getErrorCode());
            com.util.log.Log.e("RequestId" + serviceException.getRequestId());
            com.util.log.Log.e("HostId" + serviceException.getHostId());
            com.util.log.Log.e("RawMessage" + serviceException.getRawMessage());
        }
    }
}
