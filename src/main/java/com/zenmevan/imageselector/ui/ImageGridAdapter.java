/*
 * Handles taps on grid images for the selector fragment. In single mode a tap picks the image at
 * once. In multi mode a tap toggles the image in the fragment's SelectorParams and keeps the check
 * mark and the count display in step. New selections are refused once the limit is reached.
 */
package com.zenmevan.imageselector.ui;

import android.content.Context;
import android.database.Cursor;

import com.zenmevan.imageselector.adapter.ImageCursorAdapter;
import com.zenmevan.imageselector.view.CheckedImageView;

import java.util.ArrayList;

class ImageGridAdapter extends ImageCursorAdapter {

    final ImageSelectorFragment fragment;

    ImageGridAdapter(ImageSelectorFragment fragment, Context context, Cursor cursor, ArrayList<String> selectedPaths)
    {
        super(context, cursor, selectedPaths);
        this.fragment = fragment;
    }
    /**
     * 点击选择图片
     *
     * @param view
     * @param imagePath
     */
    @Override
    public void onImageClicked(CheckedImageView view ,String imagePath){

            // 单选模式直接返回加载事件
            if (!fragment.selectorParams.isMultiMode()) {
                fragment.onImagePicked(imagePath);
                return;
            }

            // An image that is already selected can always be unchecked, even when the limit is
            // full.
            if (fragment.selectorParams.isSelected(imagePath)) {

                // 若已选择,取消选择事件
                view.setChecked(false);
                fragment.selectorParams.removeSelected(imagePath);
                fragment.updateSelectedCount();
            } else {

                // 若数目范围内,增加选择事件
                if (fragment.selectorParams.canSelectMore()) {
                    // Reached only below the limit; at the limit the tap does nothing, gives no
                    // message and leaves the image unchecked.
                    view.setChecked(true);
                    fragment.selectorParams.addSelected(imagePath);
                    fragment.updateSelectedCount();
                }
            }
        }

}
