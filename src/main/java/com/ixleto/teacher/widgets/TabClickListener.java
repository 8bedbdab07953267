/*
 * One instance is made per tab, holding that tab's index; a click switches the strip's view pager
 * to that page.
 */
package com.ixleto.teacher.widgets;

import android.view.View;

class TabClickListener implements View.OnClickListener {

	final PagerSlidingTabStrip strip;

	final int position;

	TabClickListener(PagerSlidingTabStrip strip, int position) {
		this.strip = strip;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		strip.viewPager.setCurrentItem(position);
	}

}
