/*
 * While locked, both touch handlers return false without passing the event to ViewPager, so no
 * drag starts and the touch falls to the parent. Unlocking restores normal swiping, and page
 * changes made in code ignore the flag.
 */
package com.zenmevan.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose pages can't be swiped while locked; setCurrentItem still moves it.
 */
public class LockViewPager extends ViewPager {

    private boolean locked;

    public LockViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !locked && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !locked && super.onTouchEvent(ev);
    }
}
