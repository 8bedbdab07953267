/*
 * Back button handler for the image selector; a press acts like the system back key by calling the
 * activity's onBackPressed.
 */
package com.zenmevan.imageselector.activity;

import android.view.View;

class SelectorBackListener implements View.OnClickListener {

    final ImageSelectorActivty activity;

    SelectorBackListener(ImageSelectorActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
