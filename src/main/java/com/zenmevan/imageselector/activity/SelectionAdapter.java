/*
 * Image grid adapter for ImageSelectorActivty that turns a tap on an image into a selection
 * change, through the onImageClicked hook of ImageCursorAdapter.
 */
package com.zenmevan.imageselector.activity;

import android.content.Context;
import android.database.Cursor;

import com.zenmevan.imageselector.adapter.ImageCursorAdapter;
import com.zenmevan.imageselector.view.CheckedImageView;

import java.util.ArrayList;

class SelectionAdapter extends ImageCursorAdapter {
    final ImageSelectorActivty activity;

    SelectionAdapter(ImageSelectorActivty activity, Context context, Cursor cursor, ArrayList selList) {
        super(context, cursor, selList);
        this.activity = activity;
    }

    @Override
    public void onImageClicked(CheckedImageView view, String path) {
        // Single mode hands the path straight to selectSingle and leaves the check mark alone.
        if (!activity.selection.isMultiMode()) {
            activity.selectSingle(path);
        } else {
            // Multi mode toggles. A selected path is unchecked and removed, and an unselected one
            // is added only while canSelectMore allows it; otherwise the tap does nothing. Either
            // change refreshes the selection state.
            if (activity.selection.isSelected(path)) {
                view.setChecked(false);
                activity.selection.removeSelected(path);
                activity.updateSelectionState();
            } else if (activity.selection.canSelectMore()) {
                view.setChecked(true);
                activity.selection.addSelected(path);
                activity.updateSelectionState();
            }
        }
    }
}
