/*
 * Binds six views of the add-workbook layout into fields of the target activity. It also attaches
 * click handlers to four image buttons, each calling the matching no-argument method on the
 * activity. bind must run before any of those fields are read, and unbind clears only the field
 * references.
 */
package com.ixleto.teacher.ui.operations_management;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixleto.teacher.R;

public class AddWorkBookSecondActivity$$ViewBinder<T extends com.ixleto.teacher.ui.operations_management.AddWorkBookSecondActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, so a layout lacking any of these
    // ids cannot be bound; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.lv_topic, "field 'mTopicLV'");
    target.mTopicLV = finder.castView(view, R.id.lv_topic, "field 'mTopicLV'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mNumTV'");
    target.mNumTV = finder.castView(view, R.id.tv_num, "field 'mNumTV'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTV'");
    target.mNameTV = finder.castView(view, R.id.tv_name, "field 'mNameTV'");
    view = finder.findRequiredView(source, R.id.tv_suject, "field 'mSubjectTV'");
    target.mSubjectTV = finder.castView(view, R.id.tv_suject, "field 'mSubjectTV'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.viewpager_container, "field 'mViewpagerContainer'");
    target.mViewpagerContainer = finder.castView(view, R.id.viewpager_container, "field 'mViewpagerContainer'");
    view = finder.findRequiredView(source, R.id.iv_add, "method 'clickAdd'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap runs
    // clickAdd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickAdd();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete, "method 'clickDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickDelete();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_left, "method 'clickLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "method 'clickRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickRight();
      }
    });
  }

  /**
   * Only the six bound fields are nulled; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.mTopicLV = null;
    target.mNumTV = null;
    target.mNameTV = null;
    target.mSubjectTV = null;
    target.mViewpager = null;
    target.mViewpagerContainer = null;
  }
}
