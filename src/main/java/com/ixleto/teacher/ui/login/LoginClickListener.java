/*
 * Forwards a debounced click to LoginActivity.clickLogin. ButterKnife's base class drops rapid
 * repeat clicks, so one burst triggers a single login attempt.
 */
package com.ixleto.teacher.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity activity;

    LoginClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
      this.binder = binder;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.clickLogin();
    }
  }
