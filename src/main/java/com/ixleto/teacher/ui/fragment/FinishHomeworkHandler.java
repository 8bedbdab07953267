/*
 * Handles the reply to collecting an assignment's homework. When success is the string "true", it
 * shows a message, stops the row's status view from taking further taps and reloads page 1 for the
 * current course.
 */
package com.ixleto.teacher.ui.fragment;

import android.content.Context;
import android.widget.TextView;

import com.zenmevan.app.JsonResponseHandler;
import com.ixleto.teacher.entity.BaseResponse;

import java.lang.reflect.Type;

import org.apache.http.Header;

class FinishHomeworkHandler extends JsonResponseHandler<BaseResponse> {
    final ManageWorkFragment fragment;
    final TextView statusView;

    FinishHomeworkHandler(ManageWorkFragment fragment, Type type, Context context, TextView statusView) {
        super(type,  context);
        this.fragment = fragment;
        this.statusView = statusView;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        if ("true".equals(this.getResult().getSuccess())) {
            this.fragment.showMessage("收作业完成");
            this.statusView.setClickable(false);
            // Reloading from page 1 with the fragment's courseId keeps the current subject filter
            // while showing the assignment's new state.
            this.fragment.loadAssignments(this.fragment.courseId, 1);
        }

    }
}
