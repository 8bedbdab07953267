/*
 * Receives the button status from the Umeng update dialog; every status returns with no action,
 * and the stored activity is not read.
 */
package com.ixleto.teacher.ui;

import com.umeng.update.UmengDialogButtonListener;

/**
 * 关于升级
 */
class UpdateDialogListener implements UmengDialogButtonListener {
    final MainActivity activity;

    UpdateDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int status) {
        switch (status) {
            default:
                return;
        }
    }
}
