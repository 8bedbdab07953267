/*
 * Forwards a click to ChangePasswordActivity.clickGetValidate through butterknife's debouncing
 * base, which drops rapid repeat clicks; the binder is kept but doClick reads only the activity.
 */
package com.ixleto.teacher.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordValidateClickListener extends DebouncingOnClickListener {
  final ChangePasswordActivity$$ViewBinder binder;
  final ChangePasswordActivity activity;

  PasswordValidateClickListener(ChangePasswordActivity$$ViewBinder binder,
      ChangePasswordActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickGetValidate();
  }
}
