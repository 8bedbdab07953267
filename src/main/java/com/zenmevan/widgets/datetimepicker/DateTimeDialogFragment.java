/*
 * DateTimePicker builds this through newInstance, which stores the start moment as epoch
 * milliseconds in the arguments, and then sets listener directly as a plain field. onCreateDialog
 * inflates the two pickers and fills them from those milliseconds in the default time zone. The OK
 * listener reads them back into a Calendar and passes the resulting Date on.
 */
package com.zenmevan.widgets.datetimepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.ixleto.teacher.R;

import java.util.Calendar;
import java.util.Date;

/**
 * The dialog of DateTimePicker: a DatePicker above a 24-hour TimePicker, with OK and Cancel.
 * OK hands the picked moment to the listener; Cancel just closes.
 */
public class DateTimeDialogFragment extends DialogFragment {

    private static final String ARG_INITIAL_TIME = "arg_initial_time";

    DateTimeListener listener;
    private DatePicker datePicker;
    private TimePicker timePicker;

    static DateTimeDialogFragment newInstance(Date initialDate) {
        DateTimeDialogFragment fragment = new DateTimeDialogFragment();
        Bundle args = new Bundle();
        // Only the millisecond value is stored; a null initialDate throws NullPointerException
        // here.
        args.putLong(ARG_INITIAL_TIME, initialDate.getTime());
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("deprecation")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.slide_date_time_picker, null);
        datePicker = (DatePicker) view.findViewById(R.id.datePicker);
        timePicker = (TimePicker) view.findViewById(R.id.timePicker);

        Calendar calendar = Calendar.getInstance();
        // The default time zone decides which wall-clock fields the pickers show for that moment.
        calendar.setTimeInMillis(getArguments().getLong(ARG_INITIAL_TIME));
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // In 24-hour view setCurrentHour takes HOUR_OF_DAY, 0 to 23, unchanged.
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));

        // A null Cancel listener means Cancel only dismisses the dialog.
        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .setPositiveButton(android.R.string.ok, new OkClickListener())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private class OkClickListener implements DialogInterface.OnClickListener {
        @SuppressWarnings("deprecation")
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Commits a value still being typed into a picker field.
            datePicker.clearFocus();
            timePicker.clearFocus();
            Calendar picked = Calendar.getInstance();
            // clear() zeroes every field, so both seconds and milliseconds come out 0: picking
            // 14:05 gives 14:05:00.000. The month is zero-based in both DatePicker and Calendar,
            // so it passes through unchanged.
            picked.clear();
            picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                    timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
            listener.onDateTimeSelected(picked.getTime());
        }
    }
}
