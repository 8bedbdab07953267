/*
 * Opens IParseActivity for the question bound to a row. The adapter supplies the activity to start
 * from, and the question id is passed as arg_question_id.
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.Intent;
import android.view.View;

import com.ixleto.teacher.entity.WorkAnalysisQuestion;

class QuestionParseClickListener implements View.OnClickListener {
    final WorkAnalysisActivity.QuestionAdapter adapter;
    /**
     * The question is captured when the listener is created, so each row needs its own listener
     * instance.
     */
    final WorkAnalysisQuestion question ;
    QuestionParseClickListener(WorkAnalysisActivity.QuestionAdapter questionAdapter,WorkAnalysisQuestion workQuestion){
        adapter=questionAdapter;
        question=workQuestion;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, IParseActivity.class);
        intent.putExtra("arg_question_id", question.getId());
        adapter.activity.startActivity(intent);
    }
}
