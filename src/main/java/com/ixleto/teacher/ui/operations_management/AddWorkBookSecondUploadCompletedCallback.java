/*
 * Turns the outcome of an OSS object upload into messages on the add-workbook activity's handler.
 * On success it builds the public URL of the uploaded file and sends it as what 0. On failure it
 * sends what 1 and logs whatever details the SDK reports.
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

/**
 * Holds the activity whose handler receives the result, and the local file whose name becomes the
 * last path segment of the URL.
 */
class AddWorkBookSecondUploadCompletedCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
	final AddWorkBookSecondActivity activity;
	final File file;

	AddWorkBookSecondUploadCompletedCallback(AddWorkBookSecondActivity activity, File file) {
		this.activity = activity;
		this.file = file;
	}

	@Override
	public void onSuccess(PutObjectRequest request, PutObjectResult result) {
		Log.d("UploadSuccess");
		Log.d(result.getETag());
		Log.d(result.getRequestId());
		// The URL is the configured "oss_start_with" prefix, a slash, then the bare file name, so
		// a prefix P and a file img_5.jpg give "P/img_5.jpg".
		String fileUrl = OssConfigUtil.getString(AppContext.getInstance(), "oss_start_with") + "/" + this.file.getName();
		// The message is taken from the handler's own pool and sent through it, so the URL is
		// processed on the handler's thread rather than in this callback.
		Message message = this.activity.mHandler.obtainMessage();
		message.obj = fileUrl;
		message.what = 0;
		this.activity.mHandler.sendMessage(message);
	}

	@Override
	public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
		if (clientExcepion != null) {
			clientExcepion.printStackTrace();
		}
		// The activity's handler tells the user, as what 1.
		this.activity.mHandler.sendEmptyMessage(1);
		if (serviceException != null) {
			Log.e("ErrorCode" + serviceException.getErrorCode());
			Log.e("RequestId" + serviceException.getRequestId());
			Log.e("HostId" + serviceException.getHostId());
			Log.e("RawMessage" + serviceException.getRawMessage());
		}
	}
}
