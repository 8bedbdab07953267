/*
 * Connects the five views of the change-password layout to the activity's fields. A tap on the
 * get-code view calls clickGetValidate, and unbind clears the fields.
 */
package com.ixleto.teacher.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixleto.teacher.R;

public class ChangePasswordActivity$$ViewBinder<T extends com.ixleto.teacher.ui.me.ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.secondNum, "field 'secondNum'");
    target.secondNum = finder.castView(view, R.id.secondNum, "field 'secondNum'");
    // One lookup serves both the field and the click listener, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.getValidate, "field 'getValidate' and method 'clickGetValidate'");
    target.getValidate = finder.castView(view, R.id.getValidate, "field 'getValidate'");
    // The debouncing listener drops a tap that comes in before the main thread has moved past the
    // previous one, so a double tap calls clickGetValidate only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickGetValidate();
        }
      });
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.et_phone_num, "field 'userPhone'");
    view = finder.findRequiredView(source, R.id.check_num, "field 'valideNum'");
    target.valideNum = finder.castView(view, R.id.check_num, "field 'valideNum'");
    view = finder.findRequiredView(source, R.id.et_pass_num, "field 'passwordNum'");
    target.passwordNum = finder.castView(view, R.id.et_pass_num, "field 'passwordNum'");
  }

  /**
   * The click listener set in bind stays on the view; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.secondNum = null;
    target.getValidate = null;
    target.userPhone = null;
    target.valideNum = null;
    target.passwordNum = null;
  }
}
