/*
 * Ignores the message code: any message sent here just refreshes the recording icon in
 * IParseActivity.
 */
package com.ixleto.teacher.ui.operations_management;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {
    final IParseActivity activity;
    UpdateHandler(IParseActivity parent){
        activity=parent;
    }
    @Override
    public void handleMessage(Message msg) {
      activity.updateRecordIcon();
    }
}
