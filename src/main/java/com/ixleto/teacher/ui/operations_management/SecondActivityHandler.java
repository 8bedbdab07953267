package com.ixleto.teacher.ui.operations_management;

import android.os.Handler;
import android.os.Message;

/**
 * Message 0 carries a String in obj, which is added as a resource at currentPosition. Message 1
 * means the upload failed.
 */
class SecondActivityHandler extends Handler {
    final AddWorkBookSecondActivity activity;
    SecondActivityHandler(AddWorkBookSecondActivity parent){
        activity =parent;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // currentPosition is read when the message is handled, not when it was sent.
                activity.addResource((String)msg.obj,activity.currentPosition);
                break;
            case 1:
                activity.showMessage("上传失败，请重试");
                break;
            default:
                break;
        }
    }
}
