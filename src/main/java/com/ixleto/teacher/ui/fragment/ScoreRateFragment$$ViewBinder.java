/*
 * Attaches ScoreRateFragment's three views by id. It casts choose_class and choose_arrange to the
 * fields' OperationsAccountSpinner type and lv_statistical_chart to PullToRefreshListView, failing
 * with the quoted field name if an id is missing or has another type. unbind clears all three.
 */
package com.ixleto.teacher.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixleto.teacher.R;

public class ScoreRateFragment$$ViewBinder<T extends ScoreRateFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.choose_class, "field 'chooseClass'");
    target.chooseClass = finder.castView(view, R.id.choose_class, "field 'chooseClass'");
    view = finder.findRequiredView(source, R.id.choose_arrange, "field 'chooseArrange'");
    target.chooseArrange = finder.castView(view, R.id.choose_arrange, "field 'chooseArrange'");
    view = finder.findRequiredView(source, R.id.lv_statistical_chart, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_statistical_chart, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.chooseClass = null;
    target.chooseArrange = null;
    target.mListView = null;
  }
}
