/*
 * Loads the objective questions for CheckObjectiveActivity. A reply with attributes adds its
 * questions to the shared questions list, without checking the success flag. onFinish then builds
 * a new QuestionAdapter over that list and sets it on mListView, so the list is shown even when
 * the request yields nothing.
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.Context;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.CheckObjectiveResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * 选择题，填空题加载回调
 */
class ObjectiveQuestionsLoadHandler extends JsonResponseHandler<CheckObjectiveResponse> {

    final CheckObjectiveActivity activity;

    ObjectiveQuestionsLoadHandler(CheckObjectiveActivity activity, Type type, Context context) {
        super(type, context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] rawJsonBytes) {
        super.onSuccess(statusCode, headers, rawJsonBytes);
        if (null != getResult().getAttributes()) {
            activity.questions.addAll(getResult().getAttributes().getQuestions());
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // A fresh adapter is made on every finish, replacing any adapter set before.
        activity.questionAdapter = activity.new QuestionAdapter(activity.questions, activity);
        activity.mListView.setAdapter(activity.questionAdapter);
    }
}
