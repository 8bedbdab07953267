/*
 * Forwards a debounced click to TeacherRegisterActivity.clickNext. ButterKnife's base class drops
 * rapid repeat clicks, so one burst of taps leads to at most one lookup.
 */
package com.ixleto.teacher.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TeacherNextClickListener extends DebouncingOnClickListener {
    final TeacherRegisterActivity$$ViewBinder binder;
    final TeacherRegisterActivity activity;

    TeacherNextClickListener(TeacherRegisterActivity$$ViewBinder binder, TeacherRegisterActivity activity) {
      this.binder = binder;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.clickNext();
    }
  }
