/*
 * Background thread that queries the image cursor and the folder list off the UI thread, stores
 * the cursor on the activity, then posts UpdateUiRunnable to the UI thread with the folders.
 */
package com.zenmevan.imageselector.activity;

import com.zenmevan.imageselector.model.BucketInfo;
import com.zenmevan.imageselector.util.ImageQuery;

import java.util.ArrayList;

class LoadImagesThread extends Thread {
    final ImageSelectorActivty activity;

    LoadImagesThread(ImageSelectorActivty activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Written here and read by UpdateUiRunnable; posting through runOnUiThread after this
        // write is what orders the two.
        activity.imageCursor = ImageQuery.queryImages(activity);
        ArrayList<BucketInfo> buckets = ImageQuery.queryBuckets(activity);
        activity.runOnUiThread(new UpdateUiRunnable(this, buckets));
    }
}
