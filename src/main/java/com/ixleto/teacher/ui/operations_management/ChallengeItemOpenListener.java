/*
 * Starts IParseActivity for the question bound to one row of ChallengeParsingActivity's list,
 * sending its question_id under "arg_question_id". The adapter's activity is the context and the
 * starter, exactly as in ChallengeItemOpenButtonListener.
 */
package com.ixleto.teacher.ui.operations_management;

import android.content.Intent;
import android.view.View;

import com.ixleto.teacher.entity.ChallengingQuestion;

/**
 * 进入解析界面
 */
class ChallengeItemOpenListener implements View.OnClickListener {

    final ChallengeParsingActivity.ChallengeAdapter adapter;
    final ChallengingQuestion question;

    ChallengeItemOpenListener(ChallengeParsingActivity.ChallengeAdapter adapter,
                              ChallengingQuestion question) {
        this.adapter = adapter;
        this.question = question;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, IParseActivity.class);
        intent.putExtra("arg_question_id", question.getQuestion_id());
        adapter.activity.startActivity(intent);
    }
}
