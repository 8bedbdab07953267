package com.ixleto.teacher.ui.operations_management;

import android.content.Intent;
import android.view.View;

import com.ixleto.teacher.entity.WorkAnalysisQuestion;
import com.ixleto.teacher.ui.querygrade.WatchAnalysisActivity;

/**
 * Opens WatchAnalysisActivity for the row's question. It starts from the adapter's activity and
 * passes the id under arg_question_id, the same extra key that QuestionParseClickListener uses.
 */
class QuestionWatchClickListener implements View.OnClickListener {
    final WorkAnalysisActivity.QuestionAdapter adapter;
    final WorkAnalysisQuestion question ;
    QuestionWatchClickListener(WorkAnalysisActivity.QuestionAdapter questionAdapter,WorkAnalysisQuestion workQuestion){
        adapter=questionAdapter;
        question=workQuestion;
    }
    @Override
    public void onClick(View view) {
        // The adapter's activity is the context, because the listener itself holds no context of
        // its own.
        Intent intent = new Intent(adapter.activity, WatchAnalysisActivity.class);
        intent.putExtra("arg_question_id", question.getId());
        adapter.activity.startActivity(intent);
    }
}
