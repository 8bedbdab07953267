/*
 * Replaces ImageView drawing entirely: onDraw turns the drawable into a bitmap, maps it through a
 * scale-and-center matrix onto a BitmapShader and fills a circle with it, then strokes the ring
 * when a border width is set. setImageUrl hands loading to Universal Image Loader, which sets the
 * drawable on this view.
 */
package com.ixleto.teacher.widgets.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixleto.teacher.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenmevan.util.ImageLoaderHelper;

/**
 * An ImageView that shows its image center-cropped into a circle, with an optional ring
 * (attrs border_width, border_color).
 */
public class SYNCCircleImageView extends ImageView {

    private final int borderWidth;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();

    public SYNCCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.circleImageAttrs);
        borderWidth = a.getDimensionPixelSize(R.styleable.CircleImage_border_width, 0);
        borderPaint.setColor(a.getColor(R.styleable.CircleImage_border_color, Color.WHITE));
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    /**
     * Loads the image at this URL (callers pass ImageLoaderHelper.getOssUrl of an OSS key).
     */
    public void setImageUrl(String url) {
        ImageLoader.getInstance().displayImage(url, this, ImageLoaderHelper.getDisplayOptions());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so nothing at all is drawn, not even the ring, while there
        // is no drawable or the view has no size yet.
        Bitmap bitmap = toBitmap(getDrawable());
        if (bitmap == null) {
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // The larger of the two ratios makes the bitmap cover the whole view. Example: a 200x100
        // bitmap in a 100x100 view gives scale 1.0 and a shift of (-50, 0), cropping 50px off each
        // side.
        float scale = Math.max((float) getWidth() / bitmap.getWidth(),
                (float) getHeight() / bitmap.getHeight());
        shaderMatrix.setScale(scale, scale);
        shaderMatrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f,
                (getHeight() - bitmap.getHeight() * scale) / 2f);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(shaderMatrix);
        bitmapPaint.setShader(shader);

        // A stroke straddles its path, so the ring at radius - borderWidth/2 spans radius -
        // borderWidth to radius and meets the image circle without overlap.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - borderWidth, bitmapPaint);
        if (borderWidth > 0) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - borderWidth / 2f, borderPaint);
        }
    }

    private Bitmap toBitmap(Drawable drawable) {
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            // Bitmap drawables are used at their own size; the matrix in onDraw does the scaling.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Other drawables (colours, shapes) are drawn at the view's size.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
