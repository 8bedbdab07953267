/*
 * Forwards every touch on the view it is attached to into the activity's ViewPager, so that view's
 * touches move the pager.
 */
package com.ixleto.teacher.ui.operations_management;

import android.view.MotionEvent;
import android.view.View;

class ViewPagerTouchListener implements View.OnTouchListener {
	final AddWorkBookSecondActivity activity;

	ViewPagerTouchListener(AddWorkBookSecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// The return value is whatever the pager reports, so the touch is consumed only if the
		// pager handles it.
		return this.activity.mViewpager.dispatchTouchEvent(event);
	}
}
