/*
 * Hides the sheet when the back key goes down while the sheet has focus, consuming that event;
 * other keys and the back key's up event return false and pass on.
 */
package com.zenmevan.imageselector.view;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {

    final ActionSheet sheet;

    BackKeyListener(ActionSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
            sheet.hide();
            return true;
        }
        return false;
    }
}
