/*
 * A date dialog opens first. Picking a day builds and shows a time dialog. Both choices go into
 * one Calendar that starts at the current moment. The final moment is clamped to min and max
 * before the listener gets it, because the date picker bounds only the day. dismiss closes the
 * date dialog, and the time dialog too once one was built.
 */
package ui;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;

import java.util.Calendar;

/** Picks a moment between a first and a last one: the day first, then the clock time. */
public final class DateTimePickerHelper {
    /** Told the picked moment (millis). */
    public interface OnTimePicked {
        void onTimePicked(long timeMillis);
    }

    private final DatePickerDialog dateDialog;
    /**
     * This is null until a day is picked, and it is built anew on each pick.
     */
    private TimePickerDialog timeDialog;

    private DateTimePickerHelper(Context context, long current, String title, long min, long max, OnTimePicked listener) {
        Calendar picked = Calendar.getInstance();
        picked.setTimeInMillis(current);
        dateDialog = new DatePickerDialog(context, (view, year, month, day) -> {
            // Only the day changes here. Hour and minute still hold the current moment's values,
            // and they seed the time dialog.
            picked.set(year, month, day);
            timeDialog = new TimePickerDialog(context, (timeView, hour, minute) -> {
                picked.set(Calendar.HOUR_OF_DAY, hour);
                picked.set(Calendar.MINUTE, minute);
                picked.set(Calendar.SECOND, 0);
                picked.set(Calendar.MILLISECOND, 0);
                // Example: if max is 18:00 today and 20:30 is picked, the listener gets 18:00 in
                // millis. Seconds and millis are zeroed before the clamp.
                listener.onTimePicked(Math.max(min, Math.min(max, picked.getTimeInMillis())));
            }, picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE), DateFormat.is24HourFormat(context));
            timeDialog.setTitle(title);
            timeDialog.show();
        }, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
        dateDialog.setTitle(title);
        // These limits bound only the days offered. The clock time is bounded by the clamp in the
        // time callback.
        dateDialog.getDatePicker().setMinDate(min);
        dateDialog.getDatePicker().setMaxDate(max);
    }

    public void show() {
        dateDialog.show();
    }

    public void dismiss() {
        dateDialog.dismiss();
        if (timeDialog != null) {
            timeDialog.dismiss();
        }
    }

    public static final class Builder {
        private Builder() {
        }

        /** A picker of a moment from min to max (millis), starting at current, under title. */
        public static DateTimePickerHelper create(Context context, long current, String title, long min, long max, OnTimePicked listener) {
            return new DateTimePickerHelper(context, current, title, min, max, listener);
        }
    }
}
