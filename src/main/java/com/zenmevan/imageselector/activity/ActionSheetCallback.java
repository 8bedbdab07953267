/*
 * Handles a pick from an ActionSheet in the image selector: it hides the sheet, then sets the
 * activity's selection to original mode when the picked item's data is 1 and clears it for any
 * other value.
 */
package com.zenmevan.imageselector.activity;

import com.zenmevan.imageselector.view.ActionSheet;

class ActionSheetCallback implements ActionSheet.ItemSelectListener {
    final ImageSelectorActivty activity;
    final ActionSheet sheet;

    ActionSheetCallback(ImageSelectorActivty activity, ActionSheet sheet) {
        this.activity = activity;
        this.sheet = sheet;
    }

    @Override
    public void onItemSelected(Object data) {
        // The item data must be an Integer: any other type fails the cast, and null fails on
        // unboxing in handleSelection.
        handleSelection((Integer) data);
    }

    public void handleSelection(Integer id) {
        sheet.hide();
        activity.selection.setOriginal(id.intValue() == 1);
    }
}
