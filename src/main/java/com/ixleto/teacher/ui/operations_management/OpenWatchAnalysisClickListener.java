/*
 * Per-row click handler in the exam question list that opens WatchAnalysisActivity for the row's
 * question and passes its id under arg_question_id.
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.Intent;
import android.view.View;

import com.ixleto.teacher.entity.ExamQuestions;
import com.ixleto.teacher.ui.querygrade.WatchAnalysisActivity;

class OpenWatchAnalysisClickListener implements View.OnClickListener {
    final ExamAnalysisActivity.ExamQuestionAdapter adapter;
    final ExamQuestions question;

    OpenWatchAnalysisClickListener(ExamAnalysisActivity.ExamQuestionAdapter adapter, ExamQuestions question) {
        this.adapter = adapter;
        this.question = question;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, WatchAnalysisActivity.class);
        // The extra key is the same one OpenParseClickListener uses when it opens IParseActivity.
        intent.putExtra("arg_question_id", question.getId());
        adapter.activity.startActivity(intent);
    }
}
