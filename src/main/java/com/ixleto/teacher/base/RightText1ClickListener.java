/*
 * Click listener for the first right-side title text that calls the activity's onRightText1Click
 * hook.
 */
package com.ixleto.teacher.base;

import android.view.View;

class RightText1ClickListener implements View.OnClickListener {
    final BaseActivity activity;

    RightText1ClickListener(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onRightText1Click();
    }
}
