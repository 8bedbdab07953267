package com.zenmevan.imageselector.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.zenmevan.imageselector.util.LocalImageLoader;
import com.zenmevan.imageselector.view.PageImageView;

/**
 * Runs when a page's image finishes loading, whether or not it succeeded.
 */
class PageLoadListener implements LocalImageLoader.ImageLoadListener {
    final ImageBrowserActivity.PageAdapter adapter;
    final PageImageView pageView;

    PageLoadListener(ImageBrowserActivity.PageAdapter adapter, PageImageView pageView) {
        this.adapter = adapter;
        this.pageView = pageView;
    }

    @Override
    public void onImageLoaded(ImageView imageView, Bitmap bitmap, boolean success) {
        // Stores the result so the check in setPrimaryItem can warn about a failed page. The spinner is
        // hidden even on failure.
        pageView.setLoadSuccess(success);
        pageView.getProgressBar().setVisibility(View.GONE);
        pageView.getImageView().setVisibility(View.VISIBLE);
    }
}
