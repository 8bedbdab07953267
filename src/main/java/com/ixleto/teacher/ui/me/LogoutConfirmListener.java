/*
 * Confirms logout. It sets RESULT_LOGOUT as the settings screen's result, releases the shared HTTP
 * client, clears the saved login and finishes the activity.
 */
package com.ixleto.teacher.ui.me;

import android.content.DialogInterface;

import com.zenmevan.util.HttpClientHolder;
import com.zenmevan.util.UserSession;

/**
 * 对话框确认事件
 */
class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final SettingActivity settingActivity;

    LogoutConfirmListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The result is set before finish so that the caller receives RESULT_LOGOUT when this
        // screen closes.
        settingActivity.setResult(SettingActivity.RESULT_LOGOUT);
        HttpClientHolder.release();
        UserSession.clearLogin();
        settingActivity.finish();
    }
}
