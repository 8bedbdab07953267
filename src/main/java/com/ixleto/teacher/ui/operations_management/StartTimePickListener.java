/*
 * Checks a picked start time against now. A time already past shows a message and clears the
 * field. Otherwise the formatted time is written to the field that the end-time check later reads.
 */
package com.ixleto.teacher.ui.operations_management;

import java.util.Date;

import com.zenmevan.util.DateUtils;
import com.zenmevan.widgets.datetimepicker.DateTimeListener;

class StartTimePickListener extends DateTimeListener{
    final AddWorkBookFirstActivity activity;
    StartTimePickListener(AddWorkBookFirstActivity a){
        activity=a;
    }
    @Override
    public void onDateTimeSelected(Date date) {
        // A negative minute count means the time is past; the current minute itself gives 0 and is
        // accepted.
        if (DateUtils.minutesUntil(date) < 0) {
            activity.showMessage("不能设置过去的时间，请重新输入！");
            activity.mStartTimeTV.setText("");
        } else {
            activity.mStartTimeTV.setText(DateUtils.formatDateTime(date));
        }
    }
}
