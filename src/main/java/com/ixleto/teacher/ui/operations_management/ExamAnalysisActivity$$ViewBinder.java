/*
 * Connects ExamAnalysisActivity's mListView to the view with id lv_work_analysis: bind looks it up
 * in source, failing if it is absent, and casts it into the field; unbind sets the field back to
 * null so the activity no longer holds the view.
 */
package com.ixleto.teacher.ui.operations_management;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.ixleto.teacher.R;

public class ExamAnalysisActivity$$ViewBinder<T extends ExamAnalysisActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_work_analysis, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_work_analysis, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
  }
}
