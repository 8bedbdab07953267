/*
 * Returns true for every event, so touches on the error overlay never reach the views beneath it.
 */
package com.ixleto.teacher.base;

import android.view.MotionEvent;
import android.view.View;

class ErrorViewTouchListener implements View.OnTouchListener {

	final BaseLayoutActivity activity;

	ErrorViewTouchListener(BaseLayoutActivity baseLayoutActivity) {
		activity = baseLayoutActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}

}
