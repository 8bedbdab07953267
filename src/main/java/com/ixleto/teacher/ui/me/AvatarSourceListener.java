/*
 * Handles the choice made in the avatar-source dialog. Item 0 creates an image file and starts the
 * camera for REQUEST_CAMERA, and item 1 opens the crop library's picker. Both results come back to
 * SettingActivity.
 */
package com.ixleto.teacher.ui.me;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;

import com.zenmevan.util.FileUtil;
import com.soundcloud.android.crop.Crop;

/**
 * 选择头像来源
 */
class AvatarSourceListener implements DialogInterface.OnClickListener {
    final SettingActivity settingActivity;

    AvatarSourceListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed first, so the dialog closes whatever item was chosen, including unknown
        // indexes.
        dialog.dismiss();
        switch (which) {
            case 0:
                // 拍照
                settingActivity.cameraImageFile = FileUtil.createFile(settingActivity, "img_", ".jpg");
                try {
                    settingActivity.startActivityForResult(settingActivity.createCameraIntent(), SettingActivity.REQUEST_CAMERA);
                } catch (ActivityNotFoundException e) {
                    settingActivity.showMessage("打开设备出错！");
                }
                break;
            case 1:
                // 从相册选择
                Crop.pickImage(settingActivity);
                break;
            default:
                break;
        }
    }
}
