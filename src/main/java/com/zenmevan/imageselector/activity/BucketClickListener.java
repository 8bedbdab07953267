/*
 * Switches the selector to one folder when its row is tapped: it updates the filter flag and the
 * title, swaps in a cursor over that folder's images, then hides the folder list.
 */
package com.zenmevan.imageselector.activity;

import android.view.View;

import com.zenmevan.imageselector.model.BucketInfo;
import com.zenmevan.imageselector.util.ImageQuery;

class BucketClickListener implements View.OnClickListener {
    final BucketAdapter adapter;
    final int position;
    final BucketInfo bucket;

    BucketClickListener(BucketAdapter adapter, int position, BucketInfo bucket) {
        this.adapter = adapter;
        this.position = position;
        this.bucket = bucket;
    }

    @Override
    public void onClick(View v) {
        // Row 0 counts as the unfiltered entry, so only the other rows set bucketFiltered.
        adapter.activity.bucketFiltered = (position != 0);
        adapter.activity.bucketNameView.setText(bucket.bucketName);

        // The id is passed to the query as text; for example, bucketId 42 becomes "42".
        adapter.activity.setImageCursor(ImageQuery.queryBucketImages(adapter.context, "" + bucket.bucketId));
        adapter.activity.hideBucketList();
    }
}
