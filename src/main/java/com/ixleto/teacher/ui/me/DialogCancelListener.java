/*
 * A dialog button handler that does nothing. Closing is left to the platform's default
 * dialog-button behaviour.
 */
package com.ixleto.teacher.ui.me;

import android.content.DialogInterface;

/**
 * 对话框取消事件
 */
class DialogCancelListener implements DialogInterface.OnClickListener {
    final SettingActivity settingActivity;

    DialogCancelListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
