/*
 * Forwards a click on its view to the fragment's onConfirmClick.
 */
package com.zenmevan.imageselector.ui;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final ImageSelectorFragment fragment;

    ConfirmClickListener(ImageSelectorFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        fragment.onConfirmClick();
    }
}
