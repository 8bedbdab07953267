/*
 * Forwards a debounced click to BindRegisterActivity.clickGetValidate. ButterKnife's base class
 * filters out rapid repeat clicks before doClick runs, so the activity receives one call per
 * burst.
 */
package com.ixleto.teacher.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GetValidateClickListener extends DebouncingOnClickListener {
    final BindRegisterActivity$$ViewBinder binder;
    final BindRegisterActivity activity;

    GetValidateClickListener(BindRegisterActivity$$ViewBinder binder, BindRegisterActivity activity) {
      this.binder = binder;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.clickGetValidate();
    }
  }
