/*
 * Click handler bound to one grid cell that passes that cell and its image path to onImageClicked
 * of the owning ImageCursorAdapter.
 */
package com.zenmevan.imageselector.adapter;

import android.view.View;

import com.zenmevan.imageselector.view.CheckedImageView;

class CheckedClickListener implements View.OnClickListener {
    final ImageCursorAdapter owner;
    final View itemView;
    final String path;

    CheckedClickListener(ImageCursorAdapter owner, View itemView, String path) {
        this.owner = owner;
        this.itemView = itemView;
        this.path = path;
    }

    public void onClick(View v) {
        // Casts the stored view rather than v; both are the view that bindView attached this
        // listener to.
        owner.onImageClicked((CheckedImageView) itemView, path);
    }
}
