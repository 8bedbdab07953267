/*
 * Click listener for the second right-side title image that calls the activity's
 * onRightImage2Click hook.
 */
package com.ixleto.teacher.base;

import android.view.View;

class RightImage2ClickListener implements View.OnClickListener {
    final BaseActivity activity;

    RightImage2ClickListener(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onRightImage2Click();
    }
}
