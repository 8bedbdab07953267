/*
 * Handles the upload dialog's cancel button. It cancels the running upload task when there is one,
 * then dismisses the dialog either way.
 */
package com.ixleto.teacher.ui.me;

import android.content.DialogInterface;

/**
 * 取消上传
 */
class UploadCancelListener implements DialogInterface.OnClickListener {
    final SettingActivity settingActivity;

    UploadCancelListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        //取消上传任务
        if (settingActivity.uploadTask != null) {
            settingActivity.uploadTask.cancel();
        }
        settingActivity.uploadDialog.dismiss();
    }
}
