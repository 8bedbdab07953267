/*
 * A tap only shows the activity's already-liked message; it sends nothing and leaves the count
 * unchanged.
 */
package com.ixleto.teacher.ui.me;

import android.view.View;

class ListAlreadyLikedClickListener implements View.OnClickListener
{
    final GradeCommentListActivity.MessageAdapter adapter;

    ListAlreadyLikedClickListener(GradeCommentListActivity.MessageAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v)
    {
        adapter.activity.showMessage("您已经点过赞了！");
    }
}
