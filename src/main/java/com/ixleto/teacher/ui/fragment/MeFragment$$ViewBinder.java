/*
 * Connects MeFragment's five profile views by id and puts click listeners on the message,
 * collection, analysis, question and settings entries, each listener holding this binder and the
 * fragment. unbind clears the five view fields and leaves the listeners attached. Every lookup is
 * required, so the layout must provide all ten ids. The quoted strings name the field or method
 * and only appear in a lookup's failure message.
 */
package com.ixleto.teacher.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixleto.teacher.R;

public class MeFragment$$ViewBinder<T extends MeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'name'");
    // castView casts to the field's declared type, here TextView; a view of another type makes
    // binding fail.
    target.name = finder.castView(view, R.id.tv_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'teacher_id'");
    target.teacher_id = finder.castView(view, R.id.tv_id, "field 'teacher_id'");
    view = finder.findRequiredView(source, R.id.tv_school_name, "field 'schoolName'");
    target.schoolName = finder.castView(view, R.id.tv_school_name, "field 'schoolName'");
    view = finder.findRequiredView(source, R.id.tv_message_count, "field 'messageCount'");
    target.messageCount = finder.castView(view, R.id.tv_message_count, "field 'messageCount'");
    view = finder.findRequiredView(source, R.id.iv_head_portrait, "field 'headPortrait'");
    // The view behind iv_head_portrait has to be a SYNCCircleImageView to fit the field.
    target.headPortrait = finder.castView(view, R.id.iv_head_portrait, "field 'headPortrait'");
    view = finder.findRequiredView(source, R.id.linearLayout_message, "method 'clickMessage'");
    view.setOnClickListener(new MessageClickListener(this,target));
    view = finder.findRequiredView(source, R.id.linearLayout_collection, "method 'clickCollection'");
    view.setOnClickListener(new CollectionClickListener(this,target));
    view = finder.findRequiredView(source, R.id.linearLayout_analysis, "method 'clickAnalysis'");
    view.setOnClickListener(new AnalysisClickListener(this,target));
    view = finder.findRequiredView(source, R.id.linearLayout_questions, "method 'clickQuestion'");
    view.setOnClickListener(new QuestionClickListener(this,target));
    view = finder.findRequiredView(source, R.id.iv_setting, "method 'clickSetting'");
    view.setOnClickListener(new SettingClickListener(this,target));
  }

  @Override
  public void unbind(T target) {
    target.name = null;
    target.teacher_id = null;
    target.schoolName = null;
    // Once cleared, messageCount is null again, and MeFragment's setUserVisibleHint checks for
    // that before refreshing.
    target.messageCount = null;
    target.headPortrait = null;
  }
}
