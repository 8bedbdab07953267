/*
 * Passes every touch on its view straight to the activity's mViewPager, returning the pager's
 * dispatch result as whether the touch was consumed.
 */
package com.ixleto.teacher.ui.operations_management;

import android.view.MotionEvent;
import android.view.View;

/**
 * 将滑动转发给ViewPager
 */
class SubjectiveTouchForwardListener implements View.OnTouchListener {

    final CheckSubjectiveActivity activity;

    SubjectiveTouchForwardListener(CheckSubjectiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.mViewPager.dispatchTouchEvent(event);
    }
}
