/*
 * Attaches QueryGradeFragment's views by id. bind looks up wv_query_grade and tv_error in the
 * source and assigns them to mWebView and tv_error, failing with the quoted field name if an id is
 * missing or the view has the wrong type. unbind sets both fields back to null.
 */
package com.ixleto.teacher.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixleto.teacher.R;

public class QueryGradeFragment$$ViewBinder<T extends QueryGradeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_query_grade, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wv_query_grade, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
    target.tv_error = finder.castView(view, R.id.tv_error, "field 'tv_error'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.tv_error = null;
  }
}
