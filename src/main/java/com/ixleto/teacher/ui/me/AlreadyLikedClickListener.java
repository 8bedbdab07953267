/*
 * Answers a click only by showing an already-liked notice through the activity; no request is sent
 * and nothing changes.
 */
package com.ixleto.teacher.ui.me;

import android.view.View;

class AlreadyLikedClickListener implements View.OnClickListener{
    final GradeCommentDetailActivity activity;

    AlreadyLikedClickListener(GradeCommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showMessage("您已经点过赞了！");
    }
}
