/*
 * Binds the login screen's two input fields and hooks the login, register and forgot-password
 * views to click listeners that hold this binder and the target. Each lookup fails with an error
 * naming the quoted field or method when the id is absent.
 */
package com.ixleto.teacher.ui.login;

import android.view.View;

import butterknife.ButterKnife;

import com.ixleto.teacher.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'et_phoneNum'");
    target.et_phoneNum = finder.castView(view, R.id.et_phone_num, "field 'et_phoneNum'");
    view = finder.findRequiredView(source, R.id.et_pass_num, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_pass_num, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.bt_login, "method 'clickLogin'");
    view.setOnClickListener(new LoginClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tv_register, "method 'clickRegister'");
    view.setOnClickListener(new LoginRegisterClickListener(this,target));
    view = finder.findRequiredView(source, R.id.tv_forget_account, "method 'clickForget'");
    view.setOnClickListener(new LoginForgetClickListener(this,target));
  }

  /**
   * Clears only the two field references; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.et_phoneNum = null;
    target.et_password = null;
  }
}
