/*
 * Tapping a comment row opens GradeCommentDetailActivity. Every value it passes is a string extra
 * under a fixed key. The row's MessageList supplies the values, except for the like count, which
 * comes from the row's like view.
 */
package com.ixleto.teacher.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ixleto.teacher.entity.MessageList;

class CommentItemClickListener implements View.OnClickListener
{
    final GradeCommentListActivity.MessageAdapter adapter;

    final MessageList message;

    final TextView likeView;

    CommentItemClickListener(GradeCommentListActivity.MessageAdapter adapter, MessageList message, TextView likeView)
    {
        this.adapter = adapter;
        this.message = message;
        this.likeView = likeView;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent();
        // The adapter's activity serves as the context and also starts the screen.
        intent.setClass(adapter.activity, GradeCommentDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("commentid", message.getId());
        Log.d("commentid", String.valueOf(message.getId()));
        bundle.putString("portrait", message.getPortraitPath());
        bundle.putString("teacherName", message.getTeachername());
        bundle.putString("subjectName", message.getSubjectname());
        bundle.putString("createdTime", message.getCreatedtime());
        bundle.putString("examName", message.getExamname());
        bundle.putString("content", message.getContent());
        bundle.putString("replycount", message.getReplyCount());
        // The count is read from the like view's displayed text rather than from the message.
        // Whatever that view shows at the moment of the tap is what the detail screen receives.
        bundle.putString("goodcount", likeView.getText().toString());
        Log.d("goodcount", String.valueOf(message.getGoodcount()));
        bundle.putString("teacherid", message.getTeacherid());
        bundle.putString("up", message.getUp());
        intent.putExtras(bundle);
        adapter.activity.startActivity(intent);
    }
}
