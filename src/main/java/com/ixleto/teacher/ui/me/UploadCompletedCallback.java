/*
 * Receives the OSS result for a portrait upload. On success it joins the configured
 * "oss_start_with" prefix, a slash and the file name, then posts that path as message 0 to
 * SettingActivity's handler, which calls updatePortrait. On failure it only logs the client or
 * service error, and nothing reaches the activity.
 */
package com.ixleto.teacher.ui.me;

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

/**
 * 上传完成事件
 */
class UploadCompletedCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final SettingActivity settingActivity;
    final File file;

    UploadCompletedCallback(SettingActivity settingActivity, File file) {
        this.settingActivity = settingActivity;
        this.file = file;
    }

    @Override
    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
        Log.d("UploadSuccess");
        Log.d(putObjectResult.getETag());
        Log.d(putObjectResult.getRequestId());
        // For example, prefix "avatar" and file "img_1.jpg" give "avatar/img_1.jpg". The path is
        // rebuilt here, not read from putObjectRequest, so it must agree with the key the upload
        // used.
        String keyPrefix = OssConfigUtil.getString(AppContext.getInstance(), "oss_start_with") + "/";
        String fileFullPath = keyPrefix + file.getName();
        // The callback may run off the main thread, so the UI work is passed through mHandler
        // instead of calling the activity directly.
        Message msg = settingActivity.mHandler.obtainMessage();
        msg.obj = fileFullPath;
        msg.what = 0;
        settingActivity.mHandler.sendMessage(msg);
    }

    @Override
    public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException,
                  ServiceException serviceException) {
        // Either exception may be null, so each one is checked and logged on its own.
        if (clientException != null) {
            // 本地异常如网络异常等
            clientException.printStackTrace();
        }
        if (serviceException != null) {
            // 服务异常
            Log.e("ErrorCode" + serviceException.getErrorCode());
            Log.e("RequestId" + serviceException.getRequestId());
            Log.e("HostId" + serviceException.getHostId());
            Log.e("RawMessage" + serviceException.getRawMessage());
        }
    }
}
