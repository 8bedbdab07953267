/*
 * Routes a click on the view it is attached to into BindRegisterActivity.clickNext, through
 * ButterKnife's debouncing base, which drops rapid repeat clicks before doClick runs.
 */
package com.ixleto.teacher.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindNextClickListener extends DebouncingOnClickListener {
    final BindRegisterActivity$$ViewBinder binder;
    final BindRegisterActivity activity;

    BindNextClickListener(BindRegisterActivity$$ViewBinder binder, BindRegisterActivity activity) {
      this.binder = binder;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickNext();
    }
  }
