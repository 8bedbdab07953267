/*
 * Builds its children in code: a FrameLayout stacking the two icons, then the label, all
 * configured from styled attributes. One fraction drives both parts: the icons' alphas become 1 -
 * fraction and fraction, and the label colour is interpolated between the two attribute colours by
 * ArgbEvaluator. The constructor ends at fraction 0, so a new tab shows its normal state.
 */
package com.ixleto.teacher.widgets;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleto.teacher.R;

/**
 * A bottom tab: an icon above a label. The normal and the selected icon are stacked and
 * cross-fade, and the label colour moves between the two colours, by a fraction from 0 (normal)
 * to 1 (selected), so the tabs can follow a page swipe.
 */
public class ShadeTabView extends LinearLayout {

    private final ImageView normalImage;
    private final ImageView selectImage;
    private final TextView textView;
    private final int normalTextColor;
    private final int selectTextColor;
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    public ShadeTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.shadeTabViewAttrs);
        normalTextColor = a.getColor(R.styleable.ShadeTabView_normalTextColor, 0xff999999);
        selectTextColor = a.getColor(R.styleable.ShadeTabView_selectTextColor, 0xff278fe3);

        normalImage = new ImageView(context);
        normalImage.setImageDrawable(a.getDrawable(R.styleable.ShadeTabView_normalDrawableSrc));
        selectImage = new ImageView(context);
        selectImage.setImageDrawable(a.getDrawable(R.styleable.ShadeTabView_selectDrawableSrc));
        FrameLayout icons = new FrameLayout(context);
        icons.addView(normalImage);
        // Added second, so the selected icon lies on top of the normal one; at fraction 0 it is
        // fully transparent.
        icons.addView(selectImage);
        addView(icons, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        textView = new TextView(context);
        textView.setText(a.getString(R.styleable.ShadeTabView_text));
        // Without the attribute the TextView keeps its default size; with it the dimension is
        // already in pixels, hence COMPLEX_UNIT_PX.
        if (a.hasValue(R.styleable.ShadeTabView_textSize)) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    a.getDimension(R.styleable.ShadeTabView_textSize, 0));
        }
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        a.recycle();

        setTabView(0.0F);
    }

    /**
     * Sets icon and label together: 0 is normal, 1 is selected.
     */
    public void setTabView(float fraction) {
        setImageView(fraction);
        setTextView(fraction);
    }

    public void setImageView(float fraction) {
        // The two alphas always sum to 1: fraction 0.3 gives the normal icon 0.7 and the selected
        // one 0.3.
        normalImage.setAlpha(1.0F - fraction);
        selectImage.setAlpha(fraction);
    }

    public void setTextView(float fraction) {
        // ArgbEvaluator blends each ARGB channel, so fraction 0.5 gives a colour halfway between
        // normalTextColor and selectTextColor; it returns Object, hence the Integer cast.
        textView.setTextColor((Integer) argbEvaluator.evaluate(fraction, normalTextColor, selectTextColor));
    }
}
