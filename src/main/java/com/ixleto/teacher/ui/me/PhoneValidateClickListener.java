/*
 * Forwards a click to ChangePhoneActivity.clickGetValidate through butterknife's debouncing base,
 * which drops rapid repeat clicks; the binder is kept but doClick reads only the activity.
 */
package com.ixleto.teacher.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneValidateClickListener extends DebouncingOnClickListener {
  final ChangePhoneActivity$$ViewBinder binder;
  final ChangePhoneActivity activity;

  PhoneValidateClickListener(ChangePhoneActivity$$ViewBinder binder,
      ChangePhoneActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickGetValidate();
  }
}
