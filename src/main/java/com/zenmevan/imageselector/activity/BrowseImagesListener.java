/*
 * Click handler that opens ImageBrowserActivity on the currently selected paths, passed as the
 * dataList extra; with no currIndex extra, the browser starts at the first image.
 */
package com.zenmevan.imageselector.activity;

import android.content.Intent;
import android.view.View;

class BrowseImagesListener implements View.OnClickListener {
    final ImageSelectorActivty activity;
    BrowseImagesListener(ImageSelectorActivty activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ImageBrowserActivity.class);
        intent.putExtra("dataList", activity.selection.getSelectedPaths());
        activity.startActivity(intent);
    }
}
