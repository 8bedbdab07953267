/*
 * Runs after a layout pass, removes itself so it acts only once, then reads the pager's current
 * page and scrolls the strip to that tab at offset zero.
 */
package com.ixleto.teacher.widgets;

import android.view.ViewTreeObserver;

class TabLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final PagerSlidingTabStrip strip;

	TabLayoutListener(PagerSlidingTabStrip strip) {
		this.strip = strip;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
		strip.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		strip.currentPosition = strip.viewPager.getCurrentItem();
		strip.scrollToTab(strip.currentPosition, 0);
	}
}
