/*
 * Receives the result of an OSS file upload and passes it to IParseActivity through mHandler, so
 * the follow-up UI work runs on that handler's thread instead of the SDK callback thread. Success
 * sends message 0 with the object path. Failure sends message 1 unless the upload was cancelled,
 * and also logs any service error details.
 */
package com.ixleto.teacher.ui.operations_management;

import android.os.Message;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenmevan.app.AppContext;
import com.zenmevan.util.OssConfigUtil;
import com.util.log.Log;

import java.io.File;

class UploadCompletedCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final IParseActivity activity;
    final File file;

    UploadCompletedCallback(IParseActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        Log.d("UploadSuccess");
        // The path is the configured oss_start_with value, then a slash, then the local file name;
        // for example, prefix p and file x.jpg give p/x.jpg.
        String prefixAtOssRealm = OssConfigUtil.getString(AppContext.getInstance(), "oss_start_with") + "/";
        String ossFileUrl = prefixAtOssRealm + file.getName();
        Message msg = activity.mHandler.obtainMessage();
        msg.obj = ossFileUrl;
        // Message 0 is the success branch of UploadResultHandler, which posts the answer with this
        // path as a String.
        msg.what = 0;
        activity.mHandler.sendMessage(msg);
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
        // 请求异常
        if (clientExcepion != null) {
            // 本地异常如网络异常等
            clientExcepion.printStackTrace();
        }
        // The handler closes the progress dialog and tells the user, unless the user cancelled.
        if (clientExcepion == null || !clientExcepion.isCanceledException()) {
            activity.mHandler.sendEmptyMessage(1);
        }
        // Service errors are only logged here; the message to the user comes from message 1 above.
        if (serviceException != null) {
            // 服务异常
            Log.e("ErrorCode" + serviceException.getErrorCode());
            Log.e("RequestId" + serviceException.getRequestId());
            Log.e("HostId" + serviceException.getHostId());
            Log.e("RawMessage" + serviceException.getRawMessage());
        }
    }
}
