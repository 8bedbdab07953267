/*
 * Records a thank on a comment row. It bumps the shown count, marks the item as liked, redraws the
 * list and then sends the thank to the server through the activity.
 */
package com.ixleto.teacher.ui.me;

import android.view.View;
import android.widget.TextView;

import com.ixleto.teacher.entity.MessageList;

class LikeClickListener implements View.OnClickListener
{
    final GradeCommentListActivity.MessageAdapter adapter;

    final MessageList message;

    final TextView likeView;

    LikeClickListener(GradeCommentListActivity.MessageAdapter adapter, MessageList message, TextView likeView)
    {
        this.adapter = adapter;
        this.message = message;
        this.likeView = likeView;
    }

    @Override
    public void onClick(View v)
    {
        // Throws if goodcount is not a decimal number. For example, "4" becomes 5 and the view
        // shows 感谢(5).
        int goodCount = Integer.parseInt(message.getGoodcount());
        likeView.setText("感谢(" + (++goodCount) + ")");
        // Kept on the item too, so the row bound again shows the like and refuses a second one.
        message.setGoodcount(String.valueOf(goodCount));
        message.setUp("1");
        adapter.notifyDataSetChanged();
        // The server call comes after the local update, so the count changes on screen before any
        // reply.
        adapter.activity.thankComment(message.getId());
    }
}
