/*
 * Opens ImagePreviewActivity for one objective question when its image is tapped, passing the
 * question's question_url under "image_path". The QuestionAdapter's activity serves as the
 * intent's context and as the starter.
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.Intent;
import android.view.View;

import com.zenmevan.activity.ImagePreviewActivity;
import com.ixleto.teacher.entity.CheckObjectiveQuestion;

/**
 * 图片预览
 */
class ObjectiveImagePreviewListener implements View.OnClickListener {

    final CheckObjectiveActivity.QuestionAdapter adapter;
    final CheckObjectiveQuestion question;

    ObjectiveImagePreviewListener(CheckObjectiveActivity.QuestionAdapter adapter, CheckObjectiveQuestion question) {
        this.adapter = adapter;
        this.question = question;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, ImagePreviewActivity.class);
        intent.putExtra("image_path", question.getQuestion_url());
        adapter.activity.startActivity(intent);
    }
}
