/*
 * Connects the four views of the change-phone layout to the activity's fields. A tap on the
 * get-code view calls clickGetValidate through a debouncing listener, and unbind clears the fields
 * but leaves the listener in place.
 */
package com.ixleto.teacher.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixleto.teacher.R;

public class ChangePhoneActivity$$ViewBinder<T extends com.ixleto.teacher.ui.me.ChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.secondNum, "field 'secondNum'");
    target.secondNum = finder.castView(view, R.id.secondNum, "field 'secondNum'");
    // The view id here is tv_getValidate, while the field keeps the name getValidate, and the
    // description text names the field.
    view = finder.findRequiredView(source, R.id.tv_getValidate, "field 'getValidate' and method 'clickGetValidate'");
    target.getValidate = finder.castView(view, R.id.tv_getValidate, "field 'getValidate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickGetValidate();
        }
      });
    // et_phone_num and check_num are the same ids that the change-password binder looks up.
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.et_phone_num, "field 'userPhone'");
    view = finder.findRequiredView(source, R.id.check_num, "field 'valideNum'");
    target.valideNum = finder.castView(view, R.id.check_num, "field 'valideNum'");
  }

  @Override public void unbind(T target) {
    target.secondNum = null;
    target.getValidate = null;
    target.userPhone = null;
    target.valideNum = null;
  }
}
