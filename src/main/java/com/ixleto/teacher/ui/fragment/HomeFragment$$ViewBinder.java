/*
 * Connects HomeFragment's layout to the fragment. bind looks up each view by id in the source,
 * stores the list and banner in the target's fields, and puts a click listener on each of the four
 * shortcut rows. unbind clears the two fields. Every lookup goes through findRequiredView, so each
 * of the six ids must exist in the layout.
 */
package com.ixleto.teacher.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixleto.teacher.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_the_lastest, "field 'mNewPublishLV'");
    target.mNewPublishLV = finder.castView(view, R.id.lv_the_lastest, "field 'mNewPublishLV'");
    view = finder.findRequiredView(source, R.id.discover_banner_image, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.discover_banner_image, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.ll_workbook, "method 'clickWorkBook'");
    // Each listener is given this binder and the target. The quoted method name, such as
    // clickWorkBook, only appears in the lookup's failure message.
    view.setOnClickListener(new HomeWorkBookClickListener(this,target));
    view = finder.findRequiredView(source, R.id.ll_challenge_parsing, "method 'clickChallengeParsing'");
    view.setOnClickListener(new HomeChallengeParsingClickListener(this,target));
    view = finder.findRequiredView(source, R.id.ll_query_grade, "method 'clickQueryGrade'");
    view.setOnClickListener(new HomeQueryGradeClickListener(this,target));
    view = finder.findRequiredView(source, R.id.ll_true_query, "method 'clickTrueQuery'");
    view.setOnClickListener(new HomeTrueQueryClickListener(this,target));
  }

  @Override
  public void unbind(T target) {
    // Only the two field references are cleared; the listeners set in bind stay on their views.
    target.mNewPublishLV = null;
    target.mBanner = null;
  }
}
