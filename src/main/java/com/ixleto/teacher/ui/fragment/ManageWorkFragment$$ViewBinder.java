/*
 * Connects ManageWorkFragment's assignment list and subject spinner fields by id and puts a click
 * listener on the add button; unbind clears the two fields. Every lookup is required, so the
 * layout must contain lv_work_book, csp_subject and iv_add.
 */
package com.ixleto.teacher.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixleto.teacher.R;

public class ManageWorkFragment$$ViewBinder<T extends ManageWorkFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_work_book, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_work_book, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.csp_subject, "field 'mSpinner'");
    target.mSpinner = finder.castView(view, R.id.csp_subject, "field 'mSpinner'");
    view = finder.findRequiredView(source, R.id.iv_add, "method 'clickAdd'");
    view.setOnClickListener(new ManageWorkAddClickListener(this,target));
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
    target.mSpinner = null;
  }
}
