/*
 * Wires the bind-phone screen's views into the activity's fields and click handlers, one view at a
 * time, and clears those fields again on unbind. Each lookup fails with an error when the layout
 * has no view with that id, and the quoted label names the field or method the view was needed
 * for.
 */
package com.ixleto.teacher.ui.login;

import android.view.View;

import butterknife.ButterKnife;

import com.ixleto.teacher.R;

public class BindRegisterActivity$$ViewBinder<T extends BindRegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.secondNum, "field 'secondNum'");
    target.secondNum = finder.castView(view, R.id.secondNum, "field 'secondNum'");
    view = finder.findRequiredView(source, R.id.getValidate, "field 'getValidate' and method 'clickGetValidate'");
    target.getValidate = finder.castView(view, R.id.getValidate, "field 'getValidate'");
    // The same view is stored as a field and also given a click listener that holds this binder
    // and the target.
    view.setOnClickListener(new GetValidateClickListener(this,target));
    view = finder.findRequiredView(source, R.id.bindUserPhone, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.bindUserPhone, "field 'userPhone'");
    view = finder.findRequiredView(source, R.id.check_num, "field 'valideNum'");
    target.valideNum = finder.castView(view, R.id.check_num, "field 'valideNum'");
    view = finder.findRequiredView(source, R.id.password_num, "field 'passwordNum'");
    target.passwordNum = finder.castView(view, R.id.password_num, "field 'passwordNum'");
    view = finder.findRequiredView(source, R.id.iv_left_this, "method 'clickLeft'");
    view.setOnClickListener(new BindLeftClickListener(this,target));
    view = finder.findRequiredView(source, R.id.bt_next, "method 'clickNext'");
    view.setOnClickListener(new BindNextClickListener(this,target));
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.secondNum = null;
    target.getValidate = null;
    target.userPhone = null;
    target.valideNum = null;
    target.passwordNum = null;
  }
}
