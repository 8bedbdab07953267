/*
 * One page of the image viewer: a PhotoView filling the frame with a centred ProgressBar on top.
 * It starts with the image invisible and the spinner visible, and the getters give access to both
 * views so their visibility can be changed. loadSuccess is a plain flag that this class sets only
 * once, to true, during setup.
 */
package com.zenmevan.imageselector.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import uk.co.senab.photoview.PhotoView;

/**
 * 图片展示分页的Item
 */
public class PageImageView extends FrameLayout {

    public PageImageView(Context context) {
        super(context);
        initialize();
    }

    public PageImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private PhotoView imageView;
    private ProgressBar progressBar;

    private void initialize() {
        imageView = new PhotoView(getContext());
        // Added first, so the progress bar added after it draws above it.
        addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        progressBar = new ProgressBar(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(progressBar, params);
        imageView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        // The flag starts true before any image has been loaded.
        loadSuccess = true;
    }

    public PhotoView getImageView() {
        return imageView;
    }

    /**
     * Only replaces the field; the PhotoView already added as a child stays in the layout, so the
     * new view is not a child of this frame unless the caller adds it.
     */
    public void setImageView(PhotoView imageView) {
        this.imageView = imageView;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * As with the image, only the reference changes, not the child in the layout.
     */
    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    private boolean loadSuccess;

    public boolean isLoadSuccess() {
        return loadSuccess;
    }

    public void setLoadSuccess(boolean loadSuccess) {
        this.loadSuccess = loadSuccess;
    }
}
