/*
 * Handles upload outcomes on the handler's thread. Message 0 posts the typed parse text, the
 * chosen media kind and the uploaded path from msg.obj. Message 1 closes the progress dialog and
 * asks for a retry, and other codes are ignored.
 */
package com.ixleto.teacher.ui.operations_management;

import android.os.Handler;
import android.os.Message;

class UploadResultHandler extends Handler {
    final IParseActivity activity;

    UploadResultHandler(IParseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            //上传文件成功
            case 0:
                //上传数据
                activity.postAnswer(activity.mParseET.getText().toString(), activity.mediaKind, (String) msg.obj);
                break;
            //上传文件失败
            case 1:
                activity.uploadProgressDialog.dismiss();
                activity.showMessage("上传失败，请重试");
                break;
        }
    }
}
