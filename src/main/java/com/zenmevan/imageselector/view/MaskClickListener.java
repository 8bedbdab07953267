/*
 * Hides the mask on click, but only when the mask's canCancel flag is set.
 */
package com.zenmevan.imageselector.view;

import android.view.View;

class MaskClickListener implements View.OnClickListener {
    final private ActionMask mask;
    MaskClickListener(ActionMask mask) {
        this.mask = mask;
    }
    @Override
    public void onClick(View v) {
        if (mask.canCancel) {
            mask.hide();
        }
    }
}
