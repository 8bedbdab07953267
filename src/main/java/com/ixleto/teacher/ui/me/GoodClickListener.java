package com.ixleto.teacher.ui.me;

import android.view.View;

class GoodClickListener implements View.OnClickListener{
    final GradeCommentDetailActivity activity;

    GoodClickListener(GradeCommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int t = Integer.parseInt(activity.thankCount) + 1;
        activity.showMessage(t+"");
        activity.goodcount.setText("感谢("+t+")");
        activity.thankComment(activity.commentId);
    }
}
