package com.zenmevan.widgets.datetimepicker;

import java.util.Date;

/**
 * Hears the date and time picked in a DateTimePicker.
 */
public abstract class DateTimeListener {

    /** Called when the user confirms; seconds and milliseconds are 0. */
    public abstract void onDateTimeSelected(Date date);
}
