package com.ixleto.teacher.ui.me;

import android.view.View;

/**
 * Used for items that were already liked. It only shows a notice and sends no request.
 */
class AlreadyLikedClickListener2 implements View.OnClickListener
{
    final GradeCommentListActivity.MessageAdapter adapter;

    AlreadyLikedClickListener2(GradeCommentListActivity.MessageAdapter a_)
    {
        adapter = a_;
    }

    @Override
    public void onClick(View v)
    {
        adapter.activity.showMessage("您已经点过赞了！");
    }
}
