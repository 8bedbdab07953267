/*
 * Click listener for the title bar's left container that sends each tap to the activity's goBack.
 */
package com.ixleto.teacher.base;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final BaseActivity activity;

    BackClickListener(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
