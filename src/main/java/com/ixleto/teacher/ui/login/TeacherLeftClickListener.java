/*
 * Forwards a debounced click to TeacherRegisterActivity.clickLeft, which finishes the screen.
 * ButterKnife's base class drops rapid repeat clicks before doClick runs.
 */
package com.ixleto.teacher.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TeacherLeftClickListener extends DebouncingOnClickListener {
    final TeacherRegisterActivity$$ViewBinder binder;
    final TeacherRegisterActivity activity;

    TeacherLeftClickListener(TeacherRegisterActivity$$ViewBinder binder, TeacherRegisterActivity activity) {
      this.binder = binder;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.clickLeft();
    }
  }
