/*
 * Reacts to a choice in the quality action sheet by hiding the sheet and setting the selector's
 * original-quality flag.
 */
package com.zenmevan.imageselector.ui;

import com.zenmevan.imageselector.view.ActionSheet;

class QualityPickListener implements ActionSheet.ItemSelectListener {
    final ActionSheet sheet;
    final ImageSelectorFragment fragment;

    QualityPickListener(ImageSelectorFragment fragment, ActionSheet sheet)
    {
        this.fragment = fragment;
        this.sheet = sheet;
    }

    @Override
    public void onItemSelected(Object data) {
        // The item data must be an Integer; any other type throws ClassCastException.
        this.onQualityPicked((Integer)data);
    }

    public void onQualityPicked(Integer quality)
    {
        sheet.hide();

        // Only 1 selects original quality, matching index 1 of QUALITY_LABELS; any other value
        // selects standard quality.
        fragment.selectorParams.setOriginal(quality.intValue() == 1);
    }
}
