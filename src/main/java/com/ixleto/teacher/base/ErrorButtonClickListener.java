/*
 * Forwards clicks on the error view's retry button to the activity's onRetry hook.
 */
package com.ixleto.teacher.base;

import android.view.View;

class ErrorButtonClickListener implements View.OnClickListener {

    final BaseLayoutActivity activity;

    ErrorButtonClickListener(BaseLayoutActivity baseLayoutActivity) {
        activity = baseLayoutActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onRetry();
    }

}
