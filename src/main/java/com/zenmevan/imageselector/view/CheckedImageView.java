/*
 * A square grid cell that loads an image from a file path through the shared loader and, when
 * selected, tints it and shows a check mark. bindImage resets the picture to a placeholder, starts
 * the load, then applies the checked state.
 */
package com.zenmevan.imageselector.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenmevan.imageselector.util.LocalImageLoader;
import com.belmeria.a.R2;

/**
 * 可选中的图片格子: 选中时图片蒙上一层蓝色并显示勾选标记。
 */
public class CheckedImageView extends FrameLayout {

    private ImageView imageView;
    private ImageView checkView;

    public CheckedImageView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R2.Layout.checked_image_item, this);
        imageView = (ImageView) findViewById(R2.Id.image_view);
        checkView = (ImageView) findViewById(R2.Id.choosed_view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square cells: the height follows the grid column width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public void bindImage(String path, boolean checked) {
        // The placeholder shows until the thumbnail arrives.
        imageView.setImageResource(R2.Mipmap.pic_default);
        // The loader is a singleton: whichever caller reaches getInstance first fixes its thread
        // count and order; with LIFO the most recently bound cells decode first.
        LocalImageLoader.getInstance(3, LocalImageLoader.Type.LIFO).loadImage(path, imageView);
        setChecked(checked);
    }

    public void setChecked(boolean checked) {
        if (checked) {
            imageView.setColorFilter(0x660081e4);
            checkView.setVisibility(VISIBLE);
        } else {
            imageView.clearColorFilter();
            // INVISIBLE rather than GONE keeps the mark's layout space.
            checkView.setVisibility(INVISIBLE);
        }
    }
}
