/*
 * Supplies one BucketView per bucket for the bucket list, reusing a recycled view when the list
 * passes one in. Each call rebinds the bucket and attaches a fresh BucketClickListener carrying
 * the current position. A reused view therefore acts on the bucket it now shows.
 */
package com.zenmevan.imageselector.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenmevan.imageselector.adapter.BaseListAdapter;
import com.zenmevan.imageselector.model.BucketInfo;
import com.zenmevan.imageselector.view.BucketView;

import java.util.ArrayList;

class BucketListAdapter extends BaseListAdapter<BucketInfo> {
    final ImageSelectorFragment fragment;

    BucketListAdapter(ImageSelectorFragment fragment, Context context, ArrayList buckets)
    {
        super(context, buckets);
        this.fragment = fragment;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        View itemView;
        if (convertView == null)
            itemView = new BucketView(context);
        else
            itemView = convertView;
        BucketInfo bucket = (BucketInfo)getItem(position);
        ((BucketView)itemView).setView(bucket);
        // The new listener replaces the one left over from the view's previous position.
        itemView.setOnClickListener(new BucketClickListener(this, position, bucket));
        return itemView;
    }
}
