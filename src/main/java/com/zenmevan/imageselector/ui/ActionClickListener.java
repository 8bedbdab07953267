/*
 * Forwards a click on its view to the fragment's onActionClick.
 */
package com.zenmevan.imageselector.ui;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final ImageSelectorFragment fragment;

    ActionClickListener(ImageSelectorFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        fragment.onActionClick();
    }
}
