/*
 * Binds one gap EditText to the question at a fixed list position: after each edit, that
 * question's answer becomes the field's full current text. position is captured once, so it must
 * still index the same question in activity.questions.
 */
package com.ixleto.teacher.ui.operations_management;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Writes the typed gap answer back into the question, which submitAnswers sends.
 */
class ObjectiveGapTextWatcher implements TextWatcher {

    final CheckObjectiveActivity.QuestionAdapter adapter;
    final int position;

    ObjectiveGapTextWatcher(CheckObjectiveActivity.QuestionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change and replaces the whole answer; clearing the field stores ""
        // rather than null.
        adapter.activity.questions.get(position).setAnswer(s.toString());
    }
}
