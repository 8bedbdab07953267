/*
 * Click handler that forwards a confirm press to onConfirmClicked of the activity it was built
 * with.
 */
package com.zenmevan.imageselector.activity;

import android.view.View;

class ConfirmListener implements View.OnClickListener {

    final ImageSelectorActivty activity;

    ConfirmListener(ImageSelectorActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onConfirmClicked();
    }
}
