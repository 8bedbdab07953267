/*
 * Forwards a debounced click to LoginActivity.clickRegister. ButterKnife's base class drops rapid
 * repeat clicks, so a burst of taps leads to one call.
 */
package com.ixleto.teacher.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginRegisterClickListener extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;

    LoginRegisterClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
      this.binder = binder;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.clickRegister();
    }
  }
