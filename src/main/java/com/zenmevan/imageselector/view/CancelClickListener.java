/*
 * Click handler for the cancel button that lets an optional callback veto closing the sheet.
 */
package com.zenmevan.imageselector.view;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final ActionSheet sheet;
    final ActionSheet.ResultCallback cancelCallback;

    CancelClickListener(ActionSheet sheet, ActionSheet.ResultCallback cancelCallback) {
        this.sheet = sheet;
        this.cancelCallback = cancelCallback;
    }

    @Override
    public void onClick(View v) {
        // A null callback, or one returning false, hides the sheet; a true result keeps it open.
        if (cancelCallback == null || !(Boolean) cancelCallback.invoke()) {
            sheet.hide();
        }
    }
}
