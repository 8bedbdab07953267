/*
 * Click handler for the image browser's back view; a press acts exactly like the system back key,
 * through onBackPressed.
 */
package com.zenmevan.imageselector.activity;

import android.view.View;

class BrowserBackListener implements View.OnClickListener {
    final ImageBrowserActivity activity;

    BrowserBackListener(ImageBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
