/*
 * List adapter for the image folders (buckets) of ImageSelectorActivty; each row is a BucketView
 * that shows one BucketInfo and switches the grid to that folder when tapped.
 */
package com.zenmevan.imageselector.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenmevan.imageselector.adapter.BaseListAdapter;
import com.zenmevan.imageselector.model.BucketInfo;
import com.zenmevan.imageselector.view.BucketView;

import java.util.ArrayList;

class BucketAdapter extends BaseListAdapter<BucketInfo> {
    final ImageSelectorActivty activity;

    BucketAdapter(ImageSelectorActivty activity, Context context, ArrayList bucketList) {
        super(context, bucketList);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the row view the list passes back; a fresh BucketView is made only when
        // convertView is null.
        BucketView bucketView = (BucketView) convertView;
        if (bucketView == null) {
            bucketView = new BucketView(context);
        }
        BucketInfo bucket = (BucketInfo) getItem(position);
        bucketView.setView(bucket);
        // A new listener is made on every bind, so a recycled view reports the position and bucket
        // it now shows, not the ones it showed before.
        bucketView.setOnClickListener(new BucketClickListener(this, position, bucket));

        return bucketView;
    }
}
