/*
 * Links mask to sheet: showing the mask does nothing here, while its dismissal calls the sheet's
 * hide.
 */
package com.zenmevan.imageselector.view;

class MaskListener implements ActionMask.OnMaskListener {

    final ActionSheet sheet;

    MaskListener(ActionSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onMaskShow() {
    }

    @Override
    public void onMaskDismiss() {
        sheet.hide();
    }

}
