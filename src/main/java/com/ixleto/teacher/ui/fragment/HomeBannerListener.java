/*
 * Feeds an ImageCycleView. Images load through the shared ImageLoader instance. A tap opens
 * BannerActivity with the url of the banner at that position, read from the callback's parsed
 * result.
 */
package com.ixleto.teacher.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.zenmevan.util.ImageLoaderHelper;
import com.zenmevan.widgets.ImageCycleView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixleto.teacher.ui.home.BannerActivity;

class HomeBannerListener implements ImageCycleView.ImageCycleViewListener {
    final HomeBannerCallback callback;

    HomeBannerListener(HomeBannerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void displayImage(String imageURL, ImageView imageView) {
        // When isLoadPicture returns false, nothing is requested and the view keeps whatever it
        // already shows.
        if(ImageLoaderHelper.isLoadPicture()) {
            ImageLoader.getInstance().displayImage(imageURL, imageView, ImageLoaderHelper.getDisplayOptions());
        }

    }

    @Override
    public void onImageClick(int position, View imageView) {
        Intent intent = new Intent(this.callback.fragment.getActivity(), BannerActivity.class);
        // position indexes the banner list directly, so it must be below the list's size;
        // otherwise get throws IndexOutOfBoundsException.
        intent.putExtra(BannerActivity.EXTRA_BANNER_URL, this.callback.getResult().getAttributes().getBanners().get(position).getUrl());
        this.callback.fragment.startActivity(intent);
    }
}
