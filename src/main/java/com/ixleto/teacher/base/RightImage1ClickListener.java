/*
 * Click listener for the first right-side title image that calls the activity's onRightImage1Click
 * hook.
 */
package com.ixleto.teacher.base;

import android.view.View;

class RightImage1ClickListener implements View.OnClickListener {

    final BaseActivity activity;

    RightImage1ClickListener(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onRightImage1Click();
    }
}
