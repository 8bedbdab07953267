/*
 * Keeps GuideActivity's decorations in step with the guide ViewPager. Scrolling moves the
 * selected-indicator dot and scrubs the background animator by the same fraction of the whole
 * swipe range. Landing on the final page swaps the skip and next controls for the done text.
 */
package com.ixleto.teacher.ui.login;

import android.support.v4.view.ViewPager;
import android.view.View;

class GuidePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        final GuideActivity activity;

        GuidePageChangeListener(GuideActivity activity) {
          this.activity = activity;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
              if (activity.pagerAdapter.getCount() > 0) {
                // This is the fraction of all pages covered so far. For example, with 4 pages,
                // position 1 at offset 0.5 gives 1.5 / 3 = 0.5. With a single page the divisor is
                // 0, and float division then yields NaN or infinity.
                float percent = (position + positionOffset) / (activity.pagerAdapter.getCount() - 1);

                // indicatorDistance is set by GuidePreDrawListener, so a percent of 0.5 places the
                // dot halfway along that distance from indicatorStartX.
                float indicatorOffset = percent * activity.indicatorDistance;
                activity.selectedIndicator.setTranslationX(activity.indicatorStartX + indicatorOffset);

                // The same fraction scrubs the background animation; for example, 0.5 seeks to
                // half of ANIMATION_DURATION.
                activity.backgroundAnimator.setCurrentPlayTime((int) (percent * GuideActivity.ANIMATION_DURATION));
              }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
              // Whenever a drag or settle begins, every page currently attached to the pager is
              // switched to no hardware layer.
              if (state != ViewPager.SCROLL_STATE_IDLE) {
                int count = activity.viewPager.getChildCount();
                for (int i = 0; i < count; i++) {
                  activity.viewPager.getChildAt(i).setLayerType(View.LAYER_TYPE_NONE, null);
                }
              }
        }

        @Override
        public void onPageSelected(int position) {
              // Only the index count - 1 counts as the final page; every other page restores skip
              // and next.
              if (position == (activity.pagerAdapter.getCount() - 1)) {
                activity.skipText.setVisibility(View.GONE);
                activity.nextButton.setVisibility(View.GONE);
                activity.doneText.setVisibility(View.VISIBLE);
              } else {
                activity.skipText.setVisibility(View.VISIBLE);
                activity.nextButton.setVisibility(View.VISIBLE);
                activity.doneText.setVisibility(View.GONE);
              }
        }
      }
