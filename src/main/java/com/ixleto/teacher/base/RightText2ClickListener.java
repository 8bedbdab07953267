/*
 * Click listener for the second right-side title text that calls the activity's onRightText2Click
 * hook.
 */
package com.ixleto.teacher.base;

import android.view.View;

class RightText2ClickListener implements View.OnClickListener {
    final BaseActivity activity;

    RightText2ClickListener(BaseActivity baseActivity) {
        activity = baseActivity;
    }


    @Override
    public void onClick(View v) {
        activity.onRightText2Click();
    }
}
