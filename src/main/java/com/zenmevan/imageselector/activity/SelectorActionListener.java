/*
 * Click handler that forwards a press to the onActionClicked method of the ImageSelectorActivty it
 * was created with.
 */
package com.zenmevan.imageselector.activity;

import android.view.View;

class SelectorActionListener implements View.OnClickListener {

    final ImageSelectorActivty activity;

    SelectorActionListener(ImageSelectorActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onActionClicked();
    }
}
