/*
 * Wires the password-reset screen's views into the activity's fields and click handlers and clears
 * the fields on unbind. Each lookup fails with an error naming the quoted field or method when the
 * layout has no view with that id.
 */
package com.ixleto.teacher.ui.login;

import android.view.View;

import butterknife.ButterKnife;

import com.ixleto.teacher.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.secondNum, "field 'secondNum'");
    target.secondNum = finder.castView(view, R.id.secondNum, "field 'secondNum'");
    view = finder.findRequiredView(source, R.id.getValidate, "field 'getValidate' and method 'clickGetValidate'");
    target.getValidate = finder.castView(view, R.id.getValidate, "field 'getValidate'");
    // getValidate is stored as a field and also receives a click listener that holds this binder
    // and the target.
    view.setOnClickListener(new ForgetGetValidateClickListener(this,target));
    view = finder.findRequiredView(source, R.id.forget_user_phone, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.forget_user_phone, "field 'userPhone'");
    view = finder.findRequiredView(source, R.id.valide_num, "field 'valideNum'");
    target.valideNum = finder.castView(view, R.id.valide_num, "field 'valideNum'");
    view = finder.findRequiredView(source, R.id.password_num, "field 'passwordNum'");
    target.passwordNum = finder.castView(view, R.id.password_num, "field 'passwordNum'");
    view = finder.findRequiredView(source, R.id.iv_left, "method 'clickLeft'");
    view.setOnClickListener(new ForgetLeftClickListener(this,target));
    view = finder.findRequiredView(source, R.id.bt_next, "method 'clickNext'");
    view.setOnClickListener(new ForgetNextClickListener(this,target));
  }

  /**
   * Clears only the five field references; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.secondNum = null;
    target.getValidate = null;
    target.userPhone = null;
    target.valideNum = null;
    target.passwordNum = null;
  }
}
