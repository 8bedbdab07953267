/*
 * Shows one image full screen in a zoomable PhotoView: the image_path extra is turned into a URL
 * by ImageLoaderHelper.getOssUrl and loaded by Universal Image Loader, and tapping the back view
 * closes the screen.
 */
package com.zenmevan.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenmevan.util.ImageLoaderHelper;
import com.belmeria.a.R2;

import uk.co.senab.photoview.PhotoView;

/**
 * 全屏查看一张已上传 (OSS) 的图片, 可缩放。Extra "image_path" 为 OSS 对象名。
 */
public class ImagePreviewActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R2.Layout.activty_image_preview);
        // Runs before displayImage, which needs the ImageLoader singleton configured.
        ImageLoaderHelper.initImageLoader(this);

        PhotoView photoView = (PhotoView) findViewById(R2.Id.pv_image);
        String url = ImageLoaderHelper.getOssUrl(getIntent().getStringExtra("image_path"));
        ImageLoader.getInstance().displayImage(url, photoView, ImageLoaderHelper.getDisplayOptions());
        findViewById(R2.Id.back_view).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // back_view is the only view given this listener, so any click here finishes the activity.
        finish();
    }
}
