/*
 * Click handler for one action button that reports its position to the caller's
 * ItemSelectListener; it does not hide the sheet itself.
 */
package com.zenmevan.imageselector.view;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final ActionSheet sheet;
    final ActionSheet.ItemSelectListener itemListener;
    final int index;

    ItemClickListener(int index, ActionSheet sheet, ActionSheet.ItemSelectListener itemListener) {
        this.sheet = sheet;
        this.itemListener = itemListener;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // itemListener must be non-null, or the click throws.
        itemListener.onItemSelected(index);
    }
}
