/*
 * Consumes every touch on the loading view by returning true, keeping taps from reaching the views
 * beneath it.
 */
package com.ixleto.teacher.base;

import android.view.MotionEvent;
import android.view.View;

class LoadingViewTouchListener implements View.OnTouchListener {

	final BaseLayoutActivity activity;

	LoadingViewTouchListener(BaseLayoutActivity baseLayoutActivity) {
		activity = baseLayoutActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}

}
