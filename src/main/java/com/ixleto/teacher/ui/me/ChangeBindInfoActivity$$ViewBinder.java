/*
 * Connects the four views of the bind-info layout to the activity's fields, and clears those
 * fields again on unbind.
 */
package com.ixleto.teacher.ui.me;

import android.view.View;

import butterknife.ButterKnife;

import com.ixleto.teacher.R;

public class ChangeBindInfoActivity$$ViewBinder<T extends com.ixleto.teacher.ui.me.ChangeBindInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is not in the inflated layout,
    // so a layout that drops one of these views fails at bind time.
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_id_num, "field 'et_id_num'");
    target.et_id_num = finder.castView(view, R.id.et_id_num, "field 'et_id_num'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.tv_school_name, "field 'schoolName'");
    target.schoolName = finder.castView(view, R.id.tv_school_name, "field 'schoolName'");
  }

  /**
   * Nulling the fields drops the activity's references to the views.
   */
  @Override public void unbind(T target) {
    target.et_name = null;
    target.et_id_num = null;
    target.et_password = null;
    target.schoolName = null;
  }
}
