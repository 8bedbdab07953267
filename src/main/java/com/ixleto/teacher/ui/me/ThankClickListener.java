/*
 * Forwards a click to GradeCommentDetailActivity.clickThank through butterknife's debouncing base,
 * which drops rapid repeat clicks; the binder is kept but doClick reads only the activity.
 */
package com.ixleto.teacher.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ThankClickListener extends DebouncingOnClickListener {
  final GradeCommentDetailActivity$$ViewBinder binder;
  final GradeCommentDetailActivity activity;

  ThankClickListener(GradeCommentDetailActivity$$ViewBinder binder,
      GradeCommentDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickThank();
  }
}
