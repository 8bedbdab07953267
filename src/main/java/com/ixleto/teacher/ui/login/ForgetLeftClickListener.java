/*
 * Forwards a debounced click to ForgetPasswordActivity.clickLeft. ButterKnife's base class filters
 * out rapid repeat clicks before doClick is reached, so the activity sees one call per burst.
 */
package com.ixleto.teacher.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetLeftClickListener extends DebouncingOnClickListener {
    final ForgetPasswordActivity$$ViewBinder binder;
    final ForgetPasswordActivity activity;

    ForgetLeftClickListener(ForgetPasswordActivity$$ViewBinder binder, ForgetPasswordActivity activity) {
      this.binder = binder;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.clickLeft();
    }
  }
