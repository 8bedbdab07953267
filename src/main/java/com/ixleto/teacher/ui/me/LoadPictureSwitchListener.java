/*
 * Saves the load-picture setting from a switch with inverted sense. A checked switch stores false
 * and an unchecked one stores true, so checking the switch turns picture loading off.
 */
package com.ixleto.teacher.ui.me;

import android.widget.CompoundButton;

import com.ixleto.teacher.api.SettingsStore;

/**
 * 加载图片开关事件
 */
class LoadPictureSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity settingActivity;

    LoadPictureSwitchListener(SettingActivity settingActivity) {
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
