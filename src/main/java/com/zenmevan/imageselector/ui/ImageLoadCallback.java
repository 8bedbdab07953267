/*
 * Receives the result of loading one image into a browser page and records it on that page's
 * PageImageView, where the pager adapter reads it when the page becomes current.
 */
package com.zenmevan.imageselector.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.zenmevan.imageselector.util.LocalImageLoader;
import com.zenmevan.imageselector.view.PageImageView;

    class ImageLoadCallback implements LocalImageLoader.ImageLoadListener {
        final ImageBrowserFragment.ImagePagerAdapter adapter;
        final PageImageView pageView;

        ImageLoadCallback(ImageBrowserFragment.ImagePagerAdapter adapter, PageImageView pageView)
        {
            this.adapter = adapter;
            this.pageView = pageView;
        }

        public void onImageLoaded(ImageView imageView, Bitmap bitmap, boolean success)
        {
            // Stored so that setPrimaryItem can show the failure toast when the user lands on this
            // page.
            pageView.setLoadSuccess(success);
            // Hide the spinner, show the image, whether or not the load worked.
            pageView.getProgressBar().setVisibility(View.GONE);
            pageView.getImageView().setVisibility(View.VISIBLE);
        }
    }
