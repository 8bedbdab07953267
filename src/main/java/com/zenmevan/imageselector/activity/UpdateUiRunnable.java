/*
 * Runs on the UI thread after LoadImagesThread finishes. It gives the activity the cursor that the
 * thread stored and fills the folder list. In multi mode it shows the bottom bar with the current
 * selection state; otherwise it hides the bar.
 */
package com.zenmevan.imageselector.activity;

import android.view.View;

import com.belmeria.a.R2;

import java.util.ArrayList;

class UpdateUiRunnable implements Runnable {
    final LoadImagesThread loadThread;
    final ArrayList buckets;

    UpdateUiRunnable(LoadImagesThread loadThread, ArrayList buckets) {
        this.loadThread = loadThread;
        this.buckets = buckets;
    }

    @Override
    public void run() {
        loadThread.activity.setImageCursor(loadThread.activity.imageCursor);
        loadThread.activity.setBuckets(buckets);
        if (loadThread.activity.selection.isMultiMode()) {
            loadThread.activity.findViewById(R2.Id.pic_browser_bottom).setVisibility(View.VISIBLE);
            loadThread.activity.updateSelectionState();
        } else {
            // INVISIBLE rather than GONE keeps the bar's space in the layout.
            loadThread.activity.findViewById(R2.Id.pic_browser_bottom).setVisibility(View.INVISIBLE);
        }
    }
}
