/*
 * Handles a tap on one row of the bucket list: it records whether the grid is now filtered, shows
 * the bucket's name, and reloads the image grid with that bucket's images. It then tells the
 * fragment that a bucket was chosen.
 */
package com.zenmevan.imageselector.ui;

import android.view.View;

import com.zenmevan.imageselector.util.ImageQuery;
import com.zenmevan.imageselector.model.BucketInfo;

class BucketClickListener implements View.OnClickListener {
    final BucketInfo bucket;
    final BucketListAdapter adapter;
    final int position;

    BucketClickListener(BucketListAdapter adapter, int position, BucketInfo bucket)
    {
        this.adapter = adapter;
        this.position = position;
        this.bucket = bucket;
    }

    public void onClick(View view)
    {
        // Row 0 counts as unfiltered; any other row marks the grid as filtered.
        adapter.fragment.bucketFiltered = (position != 0);

        adapter.fragment.bucketNameView.setText(bucket.bucketName);

        adapter.fragment.setImages(ImageQuery.queryBucketImages(adapter.context, "" + bucket.bucketId));

        adapter.fragment.onBucketChosen();
    }
}
