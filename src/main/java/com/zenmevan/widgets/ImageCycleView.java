/*
 * setImageUrls stores the list and listener, builds one dot per URL, installs a new adapter and
 * starts the cycle. cycleTask then reposts itself on this view's message queue every CYCLE_DELAY
 * milliseconds. A touch down stops it, and up or cancel restarts it; detaching from the window
 * stops it too. The adapter builds pages as the pager needs them and hands each to the listener to
 * load, while the page listener swaps the dot images.
 */
package com.zenmevan.widgets;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixleto.teacher.R;

import java.util.ArrayList;

/**
 * Banner carousel: one image per page, a row of dots for the current page, and an automatic
 * move to the next page every few seconds (paused while the user touches it).
 */
public class ImageCycleView extends LinearLayout {

    /**
     * Milliseconds between automatic moves, and also the wait after a touch ends before the next
     * move.
     */
    private static final long CYCLE_DELAY = 3000;

    private final ViewPager pager;
    private final LinearLayout dotGroup;
    private final ArrayList<ImageView> dots = new ArrayList<ImageView>();
    private ArrayList<String> imageUrls = new ArrayList<String>();
    private ImageCycleViewListener listener;

    private final Runnable cycleTask = new Runnable() {
        @Override
        public void run() {
            // The modulo wraps from the last page to the first: with 3 images, page 2 moves to (2
            // + 1) % 3 = 0. startCycle posts this only when more than one image is shown.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % imageUrls.size());
            // Reposting keeps the cycle going until removeCallbacks stops it.
            postDelayed(this, CYCLE_DELAY);
        }
    };

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.home_advert_layout, this);
        pager = (ViewPager) findViewById(R.id.adv_pager);
        dotGroup = (LinearLayout) findViewById(R.id.viewGroup);
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Dots and pages share indices: the selected page's dot turns white and every
                // other dot turns gray.
                for (int i = 0; i < dots.size(); i++) {
                    dots.get(i).setImageResource(i == position
                            ? R.mipmap.ic_advert_point_white : R.mipmap.ic_advert_point_gray);
                }
            }
        });
    }

    /**
     * Shows these images, from the first; the listener loads each into its page and hears taps.
     */
    public void setImageUrls(ArrayList<String> urls, ImageCycleViewListener listener) {
        // The list is kept by reference, not copied, and the adapter reads it on every call.
        this.imageUrls = urls;
        this.listener = listener;
        // Old dots are dropped first, so a second call doesn't leave extra dots in the row.
        dots.clear();
        dotGroup.removeAllViews();
        // 4 dp in pixels: at density 2.0 each dot gets 8 px on its left and right.
        int margin = (int) (getResources().getDisplayMetrics().density * 4);
        for (int i = 0; i < urls.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(i == 0 ? R.mipmap.ic_advert_point_white : R.mipmap.ic_advert_point_gray);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            dotGroup.addView(dot, params);
            dots.add(dot);
        }
        // A fresh adapter makes the pager rebuild its pages for the new list.
        pager.setAdapter(new CyclePagerAdapter());
        startCycle();
    }

    private void startCycle() {
        // Removing first keeps at most one pending cycleTask, so repeated calls don't speed the
        // cycle up.
        removeCallbacks(cycleTask);
        if (imageUrls.size() > 1) {
            postDelayed(cycleTask, CYCLE_DELAY);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event is still passed on below, so swipes and taps keep working while the cycle is
        // paused.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(cycleTask);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            startCycle();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycleTask);
        super.onDetachedFromWindow();
    }

    private class CyclePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own ImageView, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The listener both loads this view and hears its taps, so it must be set before the
            // adapter is.
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onImageClick(position, v);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.displayImage(imageUrls.get(position), imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface ImageCycleViewListener {

        /** Loads the image at this URL into the page's ImageView. */
        void displayImage(String imageURL, ImageView imageView);

        /** The page at this position was tapped. */
        void onImageClick(int position, View imageView);
    }
}
