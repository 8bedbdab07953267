package com.ixleto.teacher.ui.me;

import android.widget.CompoundButton;

import com.ixleto.teacher.api.SettingsStore;

/**
 * 推送消息开关事件
 */
class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity settingActivity;

    PushSwitchListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            SettingsStore.setLoadPicture(false);
        } else {
            SettingsStore.setLoadPicture(true);
        }
    }
}
