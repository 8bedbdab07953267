package com.ixleto.teacher.widgets;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the gesture detector interpret the touch events of the list.
 *
 */
class HorizontalTouchListener implements View.OnTouchListener {
  final HorizontalListView listView;
  HorizontalTouchListener(HorizontalListView listView) {
    this.listView = listView;
  }
  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return listView.gestureDetector.onTouchEvent(event);
  }
}
