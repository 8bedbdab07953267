/*
 * Shows an intro pager whose background can fade through five colors and whose page dots are built
 * in code. onCreate looks up the root, gradient and dot container views first, because
 * initAnimator targets the gradient view and initIndicators adds views to the root and the dot
 * container. Page changes, skip, next and done taps, and the pre-draw step are handled by helper
 * objects that are given this activity, and the package-visible fields are open to them.
 */
package com.ixleto.teacher.ui.login;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleto.teacher.R;
import com.ixleto.teacher.widgets.guide.GuideLayout;
import com.ixleto.teacher.widgets.guide.GuidePagerAdapter;

public class GuideActivity extends Activity {
    private static final String TAG=GuideActivity.class.getSimpleName();
    ViewPager viewPager;

    // For change background color
    RelativeLayout rootLayout;
    private View gradientView;

    LinearLayout indicatorLayout;
    // For skip / next / done button manipulate
    TextView skipText;
    ImageButton nextButton;
    TextView doneText;

    // For background animation
    static final int ANIMATION_DURATION = 4000;
    /**
     * The colors are packed ARGB values, and the animator steps through them in this order over
     * ANIMATION_DURATION milliseconds.
     */
    int[] backgroundColors=new int[]{
            Color.parseColor("#ffff4444"),//red
            Color.parseColor("#ff0099cc"),//blue-green
            Color.parseColor("#ff99cc00"),//green
            Color.parseColor("#ffffbb33"),//yellow
            Color.parseColor("#ffDA498C")
    };
    GuidePagerAdapter pagerAdapter;
    ValueAnimator backgroundAnimator;
    int indicatorStartX;
    int indicatorDistance;

    // Indicator
    TextView selectedIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        rootLayout = (RelativeLayout) findViewById(R.id.splash_layout_root_view);
        gradientView = findViewById(R.id.main_layout_gradient_iv);
        indicatorLayout = (LinearLayout) findViewById(R.id.splash_layout_pager_indicator_ll);
        initButtons();
        initAnimator();
        viewPager = (ViewPager) findViewById(R.id.splash_layout_gradient_viewpager);
        pagerAdapter = new GuidePagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(pageChangeListener);
        initIndicators();
    }
    /**
     * Field initializers run during construction, so this listener and the two click listeners
     * below already exist when onCreate calls initButtons.
     */
    private ViewPager.OnPageChangeListener pageChangeListener=new GuidePageChangeListener(this);

    private void initButtons(){
        skipText=(TextView)findViewById(R.id.splash_layout_skip_tv);
        nextButton=(ImageButton)findViewById(R.id.splash_layout_next_btn);
        doneText=(TextView)findViewById(R.id.splash_layout_done_tv);
        skipText.setOnClickListener(skipClickListener);
        nextButton.setOnClickListener(nextClickListener);
        // Done uses the same listener as skip, so both taps take the same action.
        doneText.setOnClickListener(skipClickListener);
    }

    private View.OnClickListener nextClickListener=new GuideNextClickListener(this);

    private View.OnClickListener skipClickListener=new GuideStartClickListener(this);

    private void initAnimator(){
        // ArgbEvaluator blends each color channel on its own; without it, ofInt would blend the
        // packed integers as plain numbers and pass through unrelated colors between stops. The
        // animator is only set up here, not started.
        backgroundAnimator= ObjectAnimator.ofInt(gradientView,"backgroundColor",backgroundColors);
        backgroundAnimator.setEvaluator(new ArgbEvaluator());
        backgroundAnimator.setDuration(ANIMATION_DURATION);
    }
    private void initIndicators(){
        Drawable normalBackground = getResources().getDrawable(
                R.drawable.guide_indicator_normal_background);
        Drawable selectedBackground = getResources().getDrawable(
                R.drawable.guide_indicator_selected_background);
        int sizeIndicator = getResources().getDimensionPixelSize(
                R.dimen.material_8dp);
        // Clearing the row first keeps a repeated call from adding a second set of dots.
        indicatorLayout.removeAllViews();
        TextView[] indicatorTexts = new TextView[GuideLayout.values().length];
        for (int index = 0; index < indicatorTexts.length; index++) {
            indicatorTexts[index] = new TextView(this);
            indicatorTexts[index].setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    sizeIndicator, sizeIndicator);
            // Every dot but the last gets a right margin equal to its size, so n dots span (2n -
            // 1) sizes; with four pages that is seven dot widths.
            if (index != indicatorTexts.length - 1) {
                layoutParams.setMargins(0, 0, sizeIndicator, 0);
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
            }
            indicatorTexts[index].setLayoutParams(layoutParams);
            indicatorTexts[index].setBackgroundDrawable(normalBackground);
            indicatorLayout.addView(indicatorTexts[index]);
        }
        // The highlighted dot is added to the relative root layout rather than to the dot row, so
        // it can sit over any dot without shifting the others.
        selectedIndicator = new TextView(this);
        LinearLayout.LayoutParams selectedIndicatorLayout = new LinearLayout.LayoutParams(
                sizeIndicator, sizeIndicator);
        selectedIndicator.setLayoutParams(selectedIndicatorLayout);
        selectedIndicator.setBackgroundDrawable(selectedBackground);
        rootLayout.addView(selectedIndicator);
        // A pre-draw listener fires after layout and before drawing, when the dots' measured
        // positions exist, and it receives the dot array.
        indicatorLayout.getViewTreeObserver().addOnPreDrawListener(
                new GuidePreDrawListener(this, indicatorTexts));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listeners were each built with this activity, and dropping them means the views no
        // longer hold references to them.
        skipText.setOnClickListener(null);
        nextButton.setOnClickListener(null);
        doneText.setOnClickListener(null);
        viewPager.setOnPageChangeListener(null);
    }
}
