/*
 * Generated ButterKnife binder that connects CheckSubjectiveActivity to its inflated layout. bind
 * looks up each required view in source, casts it to the field's type and assigns it to the
 * target's field. It also gives the four arrow images and the close image debounced click
 * listeners that call the matching target methods. unbind only sets the view fields back to null,
 * and the listeners stay attached to their views.
 */
package com.ixleto.teacher.ui.operations_management;

import android.view.View;

import butterknife.ButterKnife;

import com.ixleto.teacher.R;

public class CheckSubjectiveActivity$$ViewBinder<T extends CheckSubjectiveActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is only needed until it is cast or
    // given a listener.
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted field name goes
    // into that error message; castView likewise reports a type mismatch against the same name.
    view = finder.findRequiredView(source, R.id.tv_student_name1, "field 'mStudentName1'");
    target.mStudentName1 = finder.castView(view, R.id.tv_student_name1, "field 'mStudentName1'");
    view = finder.findRequiredView(source, R.id.tv_student_name2, "field 'mStudentName2'");
    target.mStudentName2 = finder.castView(view, R.id.tv_student_name2, "field 'mStudentName2'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.viewpager_container, "field 'mViewpagerContainer'");
    target.mViewpagerContainer = finder.castView(view, R.id.viewpager_container, "field 'mViewpagerContainer'");
    view = finder.findRequiredView(source, R.id.hlv_topic, "field 'mHorizontalListView'");
    target.mHorizontalListView = finder.castView(view, R.id.hlv_topic, "field 'mHorizontalListView'");
    view = finder.findRequiredView(source, R.id.tv_img_num_order, "field 'mImageNumOrder'");
    target.mImageNumOrder = finder.castView(view, R.id.tv_img_num_order, "field 'mImageNumOrder'");
    view = finder.findRequiredView(source, R.id.ll_pupop, "field 'mPupopLL'");
    target.mPupopLL = finder.castView(view, R.id.ll_pupop, "field 'mPupopLL'");
    view = finder.findRequiredView(source, R.id.lv_check_objective, "field 'mCheckObjectiveLV'");
    target.mCheckObjectiveLV = finder.castView(view, R.id.lv_check_objective, "field 'mCheckObjectiveLV'");
    view = finder.findRequiredView(source, R.id.lv_answer, "field 'mAnswerLV'");
    target.mAnswerLV = finder.castView(view, R.id.lv_answer, "field 'mAnswerLV'");
    view = finder.findRequiredView(source, R.id.tv_student_order, "field 'tv_student_order'");
    target.tv_student_order = finder.castView(view, R.id.tv_student_order, "field 'tv_student_order'");
    // From here the views are not stored. Each gets a DebouncingOnClickListener, which ignores
    // further clicks on any debounced view until the main thread re-enables them, so a double tap
    // cannot scroll twice.
    view = finder.findRequiredView(source, R.id.iv_up_arrow_right, "method 'clickScrollRight'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.clickScrollRight();
        }
      });
    // The up and down right arrows call separate methods, and both of them scroll forward in the
    // activity.
    view = finder.findRequiredView(source, R.id.iv_down_arrow_right, "method 'clickScrollRight2'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.clickScrollRight2();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_up_arrow_left, "method 'clickScrollLeft'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.clickScrollLeft();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_down_arrow_left, "method 'clickScrollLeft2'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.clickScrollLeft2();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_close_pupopwindow, "method 'clickClosePop'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.clickClosePop();
        }
      });
  }

  /**
   * Only the stored view fields are cleared; the click listeners set in bind remain on their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.mStudentName1 = null;
    target.mStudentName2 = null;
    target.mViewPager = null;
    target.mViewpagerContainer = null;
    target.mHorizontalListView = null;
    target.mImageNumOrder = null;
    target.mPupopLL = null;
    target.mCheckObjectiveLV = null;
    target.mAnswerLV = null;
    target.tv_student_order = null;
  }
}
