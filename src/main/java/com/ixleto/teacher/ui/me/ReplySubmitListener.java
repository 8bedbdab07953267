/*
 * Sends the text typed in the detail screen's reply box as a reply, or shows a message when the
 * box is empty.
 */
package com.ixleto.teacher.ui.me;

import android.text.TextUtils;
import android.view.View;

class ReplySubmitListener implements View.OnClickListener
{
    final GradeCommentDetailActivity detailActivity;

    ReplySubmitListener(GradeCommentDetailActivity activity)
    {
        super();
        detailActivity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Only empty text is refused; whitespace-only text is sent.
        if (TextUtils.isEmpty(detailActivity.myReply.getText()))
        {
            detailActivity.showMessage("回复内容不能为空");
        }
        else
        {
            detailActivity.sendReply(detailActivity.myReply.getText().toString());
            // The box is cleared after its text has been handed to sendReply.
            detailActivity.myReply.setText("");
        }
    }
}
