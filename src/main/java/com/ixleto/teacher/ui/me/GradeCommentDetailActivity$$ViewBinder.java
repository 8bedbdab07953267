/*
 * Binds the grade comment detail screen. Each view is looked up in source by its id and cast into
 * the field of the same name on target. The thank row is the one view that also gets a click
 * listener. unbind later clears those same fields. If an id is absent from source,
 * findRequiredView fails with the description string given beside it, so the layout must contain
 * every id listed here.
 */
package com.ixleto.teacher.ui.me;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixleto.teacher.R;

public class GradeCommentDetailActivity$$ViewBinder<T extends GradeCommentDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.im_portrait, "field 'portrait'");
    target.portrait = finder.castView(view, R.id.im_portrait, "field 'portrait'");
    view = finder.findRequiredView(source, R.id.tv_comment_teacher, "field 'commentTeacher'");
    target.commentTeacher = finder.castView(view, R.id.tv_comment_teacher, "field 'commentTeacher'");
    view = finder.findRequiredView(source, R.id.tv_comment_time, "field 'commentTime'");
    target.commentTime = finder.castView(view, R.id.tv_comment_time, "field 'commentTime'");
    view = finder.findRequiredView(source, R.id.tv_comment_exam, "field 'commentExam'");
    target.commentExam = finder.castView(view, R.id.tv_comment_exam, "field 'commentExam'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'content'");
    target.content = finder.castView(view, R.id.tv_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.tv_replycount, "field 'mReplycount'");
    target.mReplycount = finder.castView(view, R.id.tv_replycount, "field 'mReplycount'");
    view = finder.findRequiredView(source, R.id.tv_goodcount, "field 'goodCountText'");
    target.goodCountText = finder.castView(view, R.id.tv_goodcount, "field 'goodCountText'");
    view = finder.findRequiredView(source, R.id.lv_grade_comment_detail, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_grade_comment_detail, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.et_answer, "field 'myReply'");
    target.myReply = finder.castView(view, R.id.et_answer, "field 'myReply'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'send'");
    target.send = finder.castView(view, R.id.tv_send, "field 'send'");
    // This description names both the field and clickThank, since this one view backs both of
    // them. If the lookup fails, the message covers the listener as well as the field.
    view = finder.findRequiredView(source, R.id.linearLayout_thank, "field 'linearLayout_thank' and method 'clickThank'");
    target.linearLayout_thank = finder.castView(view, R.id.linearLayout_thank, "field 'linearLayout_thank'");
    // The thank row is the only view in this binding that gets a listener. ThankClickListener is
    // built from this binder and the target, and it is set on the same view that was just stored
    // in linearLayout_thank.
    view.setOnClickListener(new ThankClickListener(this, target));
    // The view variable is reused here, so the thank row's listener must be attached before this
    // line reassigns it.
    view = finder.findRequiredView(source, R.id.tv_comment_course, "field 'mComment'");
    target.mComment = finder.castView(view, R.id.tv_comment_course, "field 'mComment'");
  }

  /**
   * Clears the same twelve fields that bind filled. The listener set on the thank row is not
   * removed here.
   */
  @Override public void unbind(T target) {
    target.portrait = null;
    target.commentTeacher = null;
    target.commentTime = null;
    target.commentExam = null;
    target.content = null;
    target.mReplycount = null;
    target.goodCountText = null;
    target.mListView = null;
    target.myReply = null;
    target.send = null;
    target.linearLayout_thank = null;
    target.mComment = null;
  }
}
