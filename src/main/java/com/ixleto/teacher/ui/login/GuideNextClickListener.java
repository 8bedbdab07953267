/*
 * Advances the guide ViewPager by one page with smooth scrolling. On the last page, ViewPager
 * clamps the index, so the click has no effect.
 */
package com.ixleto.teacher.ui.login;

import android.view.View;

class GuideNextClickListener implements View.OnClickListener {
        final GuideActivity activity;

        GuideNextClickListener(GuideActivity activity) {
          this.activity = activity;
        }

        @Override
        public void onClick(View view) {
          activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1, true);
        }
      }
