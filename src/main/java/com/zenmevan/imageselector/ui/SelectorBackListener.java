/*
 * Makes the selector's back control act like the system back key on the fragment's current
 * activity.
 */
package com.zenmevan.imageselector.ui;

import android.view.View;

class SelectorBackListener implements View.OnClickListener {
    final ImageSelectorFragment fragment;

    SelectorBackListener(ImageSelectorFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
        fragment.getActivity().onBackPressed();
    }
}
