package com.zenmevan.imageselector.adapter;

import android.view.View;

import com.zenmevan.imageselector.view.CheckedImageView;

/**
 * Sends a row click to the adapter's onImageClicked with the view and path captured at bind time.
 */
class CheckedClickListener implements View.OnClickListener {
    final ImageCursorAdapter owner;
    final View itemView;
    final String path;

    CheckedClickListener(ImageCursorAdapter adapterParam, View viewParam, String pathParam) {
        this.owner = adapterParam;
        this.itemView = viewParam;
        this.path = pathParam;
    }

    public void onClick(View v) {
        owner.onImageClicked((CheckedImageView) itemView, path);
    }
}
