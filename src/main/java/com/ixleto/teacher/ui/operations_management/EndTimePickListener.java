/*
 * Checks the picked end time against the start-time text. An end before the start shows a message
 * and clears the field; otherwise the formatted time is shown.
 */
package com.ixleto.teacher.ui.operations_management;

import java.util.Date;

import com.zenmevan.util.DateUtils;
import com.zenmevan.widgets.datetimepicker.DateTimeListener;

class EndTimePickListener extends DateTimeListener {
    final AddWorkBookFirstActivity activity;
    EndTimePickListener(AddWorkBookFirstActivity a){
        activity=a;
    }
    @Override
    public void onDateTimeSelected(Date date) {
        // Equal times give 0 minutes and are accepted. The start is read back as text, and that
        // text was written by formatDateTime in the start-time listener.
        if (DateUtils.minutesBetween(activity.mStartTimeTV.getText().toString(), DateUtils.formatDateTime(date)) < 0) {
            activity.showMessage("结束时间应大于开始时间！请重新输入！");
            activity.mEndTimeTV.setText("");
        } else {
            activity.mEndTimeTV.setText(DateUtils.formatDateTime(date));
        }
    }
}
