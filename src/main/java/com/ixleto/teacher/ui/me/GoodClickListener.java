package com.ixleto.teacher.ui.me;

import android.view.View;

class GoodClickListener implements View.OnClickListener{
    final GradeCommentDetailActivity activity;

    GoodClickListener(GradeCommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // goodCount is the list label "感谢(n)", so only its digits are parsed.
        int count = Integer.parseInt(activity.goodCount.replaceAll("\\D", "")) + 1;
        // Example: goodCount "感谢(4)" gives count 5, shown and written back as "感谢(5)".
        activity.showMessage(count+"");
        activity.goodCountText.setText("感谢("+count+")");
        // The label has already changed by the time the thank request is sent.
        activity.thankComment(activity.commentId);
    }
}
