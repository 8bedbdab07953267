/*
 * A Handler on the constructing thread's looper. A message with what 0 carries the uploaded object
 * path in obj and calls SettingActivity.updatePortrait; other codes are ignored.
 */
package com.ixleto.teacher.ui.me;

import android.os.Handler;
import android.os.Message;

/**
 * 修改头像异步处理函数
 */
class SettingHandler extends Handler {
    final SettingActivity settingActivity;

    SettingHandler(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                settingActivity.updatePortrait((String) msg.obj);
                break;
        }
    }
}
