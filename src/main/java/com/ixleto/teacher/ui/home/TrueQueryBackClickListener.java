/*
 * Closes the true-query activity by calling finish when its back image is tapped.
 */
package com.ixleto.teacher.ui.home;

import android.view.View;

class TrueQueryBackClickListener implements View.OnClickListener {
    final TrueQueryActivity activity;

    TrueQueryBackClickListener(TrueQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
