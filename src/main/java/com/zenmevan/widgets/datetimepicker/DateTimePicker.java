package com.zenmevan.widgets.datetimepicker;

import android.support.v4.app.FragmentManager;

import java.util.Date;

/**
 * Shows a dialog to pick a date and a time of day, starting at the initial date, and hands the
 * result to the listener. Made with a Builder:
 * {@code new DateTimePicker.Builder(fm).setListener(l).setInitialDate(d).build().show()}.
 */
public class DateTimePicker {

    /**
     * show doesn't look for a fragment with this tag, so each call adds another dialog.
     */
    private static final String TAG = "tag_date_time_picker";

    private final FragmentManager fragmentManager;
    private final DateTimeListener listener;
    private final Date initialDate;

    private DateTimePicker(Builder builder) {
        fragmentManager = builder.fragmentManager;
        listener = builder.listener;
        initialDate = builder.initialDate;
    }

    public void show() {
        DateTimeDialogFragment dialog = DateTimeDialogFragment.newInstance(initialDate);
        // Handed over directly because a listener can't go in a Bundle. OK calls it without a null
        // check, so one must be set.
        dialog.listener = listener;
        dialog.show(fragmentManager, TAG);
    }

    public static class Builder {
        private final FragmentManager fragmentManager;
        private DateTimeListener listener;
        /**
         * Now as of making the Builder, not as of show.
         */
        private Date initialDate = new Date();

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setListener(DateTimeListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Must not be null: newInstance reads its time.
         */
        public Builder setInitialDate(Date initialDate) {
            this.initialDate = initialDate;
            return this;
        }

        public DateTimePicker build() {
            return new DateTimePicker(this);
        }
    }
}
