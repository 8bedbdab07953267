package com.ixleto.teacher.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.zenmevan.entity.Banner;
import com.zenmevan.util.ImageLoaderHelper;
import com.zenmevan.widgets.ImageCycleView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixleto.teacher.ui.home.BannerActivity;

/**
 * Supplies images and click handling to the banner carousel; the banner list is read fresh from
 * the callback's current result on every click.
 */
class ManageWorkBannerListener implements ImageCycleView.ImageCycleViewListener {
    final HomeBannerCallback holder;

    ManageWorkBannerListener(HomeBannerCallback callback) {
        this.holder = callback;
    }

    @Override
    public void displayImage(String imageURL, ImageView imageView) {
        // When picture loading is off, the view is left as it is and keeps whatever image it
        // already held.
        if(ImageLoaderHelper.isLoadPicture()) {
            ImageLoader.getInstance().displayImage(imageURL, imageView, ImageLoaderHelper.getDisplayOptions());
        }

    }

    @Override
    public void onImageClick(int position, View imageView) {
        Intent intent = new Intent(this.holder.this$0.getActivity(), BannerActivity.class);
        // position indexes straight into the banners list, so the carousel must be built from that
        // same list in the same order.
        intent.putExtra("banner_url", ((Banner)this.holder.getResult().getAttributes().getBanners().get(position)).getUrl());
        this.holder.this$0.startActivity(intent);
    }
}
