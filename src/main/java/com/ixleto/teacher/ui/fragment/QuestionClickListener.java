/*
 * Forwards a click on a MeFragment view to its clickQuestion method, with the
 * DebouncingOnClickListener base dropping rapid repeat taps.
 */
package com.ixleto.teacher.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QuestionClickListener extends DebouncingOnClickListener {
  final MeFragment$$ViewBinder binder;
  final MeFragment fragment;

  QuestionClickListener(final MeFragment$$ViewBinder meFragmentBinder,
                        final MeFragment meFragment) {
    this.binder = meFragmentBinder;
    this.fragment = meFragment;
  }

  @Override
  public void doClick(View view) {
    fragment.clickQuestion();
  }
}
