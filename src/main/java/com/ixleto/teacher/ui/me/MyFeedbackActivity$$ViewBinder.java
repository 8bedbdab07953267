/*
 * Binds MyFeedbackActivity's views: the suggestion EditText goes into mySuggestion, and the submit
 * button gets a FeedbackSubmitClickListener holding this binder and the target. findRequiredView
 * fails for a missing id and quotes the field or method name in its error; unbind clears only the
 * field and leaves the click listener on the button.
 */
package com.ixleto.teacher.ui.me;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ixleto.teacher.R;

public class MyFeedbackActivity$$ViewBinder<T extends MyFeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_my_suggestion, "field 'mySuggestion'");
    target.mySuggestion = finder.castView(view, R.id.et_my_suggestion, "field 'mySuggestion'");
    view = finder.findRequiredView(source, R.id.bt_submit, "method 'clickSubmit'");
    view.setOnClickListener(
      new FeedbackSubmitClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.mySuggestion = null;
  }
}
