/*
 * Click listener for the title text that calls the activity's onTitleClick hook on every tap.
 */
package com.ixleto.teacher.base;

import android.view.View;

class TitleClickListener implements View.OnClickListener {
    final BaseActivity activity;

    TitleClickListener(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onTitleClick();
    }
}
