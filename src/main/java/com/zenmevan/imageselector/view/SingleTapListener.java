/*
 * Gesture callback that hides the sheet on a single tap.
 */
package com.zenmevan.imageselector.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SingleTapListener extends GestureDetector.SimpleOnGestureListener {

    final ActionSheet sheet;

    SingleTapListener(ActionSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Every single tap hides the sheet, wherever it lands, and the base result false is still
        // returned.
        sheet.hide();
        return super.onSingleTapUp(e);
    }
}
