/*
 * Per-row click handler in the exam question list that opens IParseActivity for the row's question
 * and passes its id under the extra key arg_question_id.
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.Intent;
import android.view.View;

import com.ixleto.teacher.entity.ExamQuestions;

class OpenParseClickListener implements View.OnClickListener {
    final ExamAnalysisActivity.ExamQuestionAdapter adapter;
    final ExamQuestions question;

    OpenParseClickListener(ExamAnalysisActivity.ExamQuestionAdapter adapter, ExamQuestions question) {
        this.adapter = adapter;
        // The question is fixed at construction, so a click always opens the question this
        // listener was built with.
        this.question = question;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, IParseActivity.class);
        intent.putExtra("arg_question_id", question.getId());
        adapter.activity.startActivity(intent);
    }
}
