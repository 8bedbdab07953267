/*
 * Forwards a click to MyFeedbackActivity.clickSubmit through butterknife's debouncing base, which
 * drops rapid repeat clicks; the binder is kept but unread.
 */
package com.ixleto.teacher.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackSubmitClickListener extends DebouncingOnClickListener {
  final MyFeedbackActivity$$ViewBinder binder;
  final MyFeedbackActivity activity;

  FeedbackSubmitClickListener(MyFeedbackActivity$$ViewBinder binder,
      MyFeedbackActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickSubmit();
  }
}
