/*
 * Makes the browser's back control act like the system back key by calling onBackPressed on the
 * activity that the browser fragment stored in onAttach.
 */
package com.zenmevan.imageselector.ui;

import android.view.View;

/**
 * 图片浏览界面返回事件
 * <p/>
 */
class BackClickListener implements View.OnClickListener {
    final ImageBrowserFragment imageBrowserFragment;

    BackClickListener(ImageBrowserFragment imageBrowserFragment) {
        this.imageBrowserFragment = imageBrowserFragment;
    }

    @Override
    public void onClick(View v) {
        imageBrowserFragment.activity.onBackPressed();
    }
}
