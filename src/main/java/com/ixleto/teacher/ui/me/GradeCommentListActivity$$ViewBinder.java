/*
 * Binds the comment list screen's single pull-to-refresh list from lv_grade_comment in source, and
 * unbind sets that field back to null.
 */
package com.ixleto.teacher.ui.me;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixleto.teacher.R;

public class GradeCommentListActivity$$ViewBinder<T extends GradeCommentListActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_grade_comment, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_grade_comment, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
