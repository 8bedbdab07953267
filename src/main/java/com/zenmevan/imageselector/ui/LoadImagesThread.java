/*
 * Runs the media queries off the UI thread. It stores the image cursor on the fragment and gathers
 * the bucket list, then posts a UiUpdateTask so that both are applied on the UI thread.
 */
package com.zenmevan.imageselector.ui;

import com.zenmevan.imageselector.util.ImageQuery;
import com.zenmevan.imageselector.model.BucketInfo;

import java.util.ArrayList;

class LoadImagesThread extends Thread {
    final ImageSelectorFragment fragment;

    LoadImagesThread(ImageSelectorFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    public void run()
    {
        fragment.imageCursor = ImageQuery.queryImages(fragment.getActivity());
        ArrayList<BucketInfo> buckets = ImageQuery.queryBuckets(fragment.getActivity());

        fragment.activity.runOnUiThread(new UiUpdateTask(this, buckets));
    }
}
