/*
 * Row view for one image folder: it inflates the bucket_item layout into itself, looks up the
 * cover, name and count views once, and setView fills them from a BucketInfo. The shown bucket is
 * kept so getBucket can return it afterwards.
 */
package com.zenmevan.imageselector.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmevan.imageselector.util.LocalImageLoader;
import com.zenmevan.imageselector.model.BucketInfo;
import com.belmeria.a.R2;

/**
 * 图片目录Item
 */
public class BucketView extends FrameLayout {

    public BucketView(Context context) {
        super(context);
        initialize();
    }

    public BucketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        LayoutInflater.from(getContext()).inflate(R2.Layout.bucket_item, this);

        albumImage = (ImageView) findViewById(R2.Id.iv_album_la);
        nameText = (TextView) findViewById(R2.Id.tv_name_la);
        countText = (TextView) findViewById(R2.Id.tv_count_la);
    }

    private ImageView albumImage;
    private TextView nameText;
    private TextView countText;
    private BucketInfo bucket;

    public void setView(BucketInfo bucket) {
        this.bucket = bucket;
        // The cover path and target ImageView are handed to the shared LocalImageLoader instance.
        LocalImageLoader.getInstance(3, LocalImageLoader.Type.LIFO).loadImage(bucket.coverPath, albumImage);

        nameText.setText(bucket.bucketName);
        // The concatenation makes the argument a String, so setText's text overload is used rather
        // than the resource-id one.
        countText.setText(bucket.count +"");
    }

    public BucketInfo getBucket() {
        return bucket;
    }
}
