package com.ixleto.teacher.ui.operations_management;

import android.content.Context;
import android.text.TextUtils;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.CheckObjectiveQuestion;
import com.ixleto.teacher.entity.CheckObjectiveQuestionOption;
import com.ixleto.teacher.entity.CheckObjectiveResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

/**
 * 选择题，填空题回答处理回调
 */
class ObjectiveAnswersResponseHandler extends JsonResponseHandler<CheckObjectiveResponse> {

    final CheckObjectiveActivity activity;

    ObjectiveAnswersResponseHandler(CheckObjectiveActivity activity, Type type, Context context) {
        super(type, context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] rawJsonBytes) {
        super.onSuccess(statusCode, headers, rawJsonBytes);
        if ("true".equals(getResult().getSuccess())) {
            activity.questions.addAll(getResult().getAttributes().getQuestions());
            for (CheckObjectiveQuestion q : activity.questions) {
                // Empty or null answers become "", so later reads need no null check.
                if (TextUtils.isEmpty(q.getAnswer())) {
                    q.setAnswer("");
                }
                // Only type "1" questions with an answer and options have their options checked
                // from it.
                if ("1".equals(q.getType()) && !TextUtils.isEmpty(q.getAnswer()) && q.getOptions() != null) {
                    String[] answer = q.getAnswer().split("");
                    for (CheckObjectiveQuestionOption option : q.getOptions()) {
                        // An option ends up checked if an answer letter equals its option_answer;
                        // each mismatch before that sets it false. split("") gives one entry per
                        // letter, with no leading "".
                        for (int i = 0; i < answer.length; i++) {
                            if (answer[i].equals(option.getOption_answer())) {
                                option.setChecked(true);
                                break;
                            } else {
                                option.setChecked(false);
                            }
                        }
                    }
                }
            }
            activity.loadGapQuestions();
        }
    }
}
