/*
 * Provides a compound view where the user picks a date and time on up to four wheel pickers (day,
 * hour, minute, AM/PM), and reports the result as epoch milliseconds. The constructor inflates the
 * layout, finds the pickers and reads the 12/24-hour setting. configure must then be called to
 * fill ranges and day labels, attach listeners and seed the wheels from the selected time. Each
 * committed change posts message 1 to the view's handler. The handler then calls
 * getSelectedTimestamp, which turns the wheel values back into a timestamp for the listener.
 */
package priritix.zero.fastingtracker.weightloss.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView;

import priritix.zero.fastingtracker.weightloss.data.store.SettingsStore;

import datetime.DateTimeUtils;

import java.util.ArrayList;
import java.util.Calendar;

import priritix.zero.fastingtracker.weightloss.data.enumerate.TimeFormat;

import utils.AppUtils;
import utils.DateTextUtils;

public final class TimeSelectView extends ConstraintLayout {
    /**
     * Local start-of-day millis, one per day label, from the day of startTimeMillis up to
     * maxTimeMillis; day picker value i corresponds to entry i.
     */
    public final ArrayList<Long> dayTimestamps;

    /**
     * Created with the constructing thread's looper; message 1 triggers a rebuild and report of
     * the selection.
     */
    public final Handler handler;

    public long maxTimeMillis;

    public NumberPickerView dayPicker;

    public NumberPickerView hourPicker;

    public NumberPickerView minutePicker;

    public NumberPickerView amPmPicker;

    public boolean is24Hour;

    public OnTimeSelectedListener timeSelectListener;

    public long startTimeMillis;

    public long selectedTimeMillis;

    /**
     * Only message code 1 is acted on; any other code is ignored.
     */
    public static void handleMessage(TimeSelectView view, Message message) {
        if (message.what == 1) {
            view.getSelectedTimestamp();
        }
    }

    /**
     * Rebuilds the selection from the wheel values and passes it to the listener. In 12-hour mode
     * the hour value is read as an index where 11 is the 12 o'clock slot. Index 11 gives hour 0
     * with AM and 12 with PM; other indices add 1 for AM or 13 for PM, so index 2 with PM gives
     * 15.
     */
    private final void getSelectedTimestamp() {
        int hour = 0;
        NumberPickerView npv = hourPicker;
        if (npv != null) {
            if (is24Hour) {
                hour = npv.getValue();
            } else {
                if (npv.getValue() != 11) {
                    NumberPickerView amPm = amPmPicker;
                    hour = npv.getValue() + (amPm != null && amPm.getValue() == 1 ? 13 : 1);
                } else {
                    NumberPickerView amPm = amPmPicker;
                    if (amPm != null && amPm.getValue() == 1) {
                        hour = 12;
                    }
                }
            }
        }
        // A missing picker leaves its hour or minute at 0.
        int minute = 0;
        NumberPickerView npv2 = minutePicker;
        if (npv2 != null) {
            minute = npv2.getValue();
        }
        Calendar calendar = Calendar.getInstance();
        // Starts at local midnight of the start day and adds the day index in days, so index 0 is
        // the start day itself.
        calendar.setTimeInMillis(DateTimeUtils.getDayStartMillis(startTimeMillis));
        NumberPickerView day = dayPicker;
        if (day != null) {
            calendar.add(Calendar.DAY_OF_YEAR, day.getValue());
        }
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        // set second
        Calendar selectedTime = Calendar.getInstance();
        // Seconds and milliseconds have no wheel, so they are copied from the time passed to
        // configure instead of being zeroed.
        selectedTime.setTimeInMillis(selectedTimeMillis);
        calendar.set(Calendar.SECOND, selectedTime.get(Calendar.SECOND));
        calendar.set(Calendar.MILLISECOND, selectedTime.get(Calendar.MILLISECOND));

        OnTimeSelectedListener listener = timeSelectListener;
        if (listener != null) {
            listener.onTimeSelected(calendar.getTimeInMillis());
        }
    }

    /**
     * Steps one calendar day at a time from the start day's midnight while that midnight is <=
     * maxTimeMillis, and fills dayTimestamps and the labels in the same order. If maxTimeMillis is
     * before that midnight, both stay empty. Example: start at 22:00 and max 30 hours later (04:00
     * two days on) gives two days.
     */
    private final String[] getDayDisplayValues() {
        Calendar calendar = DateTimeUtils.getDayStartCalendar(startTimeMillis);
        dayTimestamps.clear();
        ArrayList<String> items = new ArrayList<>();
        while (calendar.getTimeInMillis() <= maxTimeMillis) {
            dayTimestamps.add(calendar.getTimeInMillis());
            items.add(DateTextUtils.getDayText(getContext(), calendar.getTimeInMillis()));
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        Object[] array = items.toArray(new String[items.size()]);

        return (String[]) array;
    }

    /**
     * Stores the bounds before building day labels, because getDayDisplayValues reads
     * startTimeMillis and maxTimeMillis. Ranges and labels are set before values, so the day
     * search below can use the freshly filled dayTimestamps.
     */
    public final void configure(long startMillis, long maxMillis, long selectedMillis, OnTimeSelectedListener listener) {
        maxTimeMillis = maxMillis;
        startTimeMillis = startMillis;
        selectedTimeMillis = selectedMillis;
        timeSelectListener = listener;

        NumberPickerView day = dayPicker;
        if (day != null) {
            AppUtils.initNumberPicker(getContext(), day);
            AppUtils.setPickerDisplayValues(day, getDayDisplayValues());
        }
        NumberPickerView hour = hourPicker;
        if (hour != null) {
            AppUtils.initNumberPicker(getContext(), hour);
            // 24-hour mode shows 0–23. 12-hour mode shows 1–12, whose values getSelectedTimestamp
            // treats as indices 0–11.
            if (is24Hour)
                AppUtils.setPickerRange(hour, 0, 23, true);
            else AppUtils.setPickerRange(hour, 1, 12, false);
        }
        NumberPickerView minute = minutePicker;
        if (minute != null) {
            AppUtils.initNumberPicker(getContext(), minute);
            AppUtils.setPickerRange(minute, 0, 59, true);
        }
        // In 24-hour mode the AM/PM wheel is hidden and never initialised.
        if (is24Hour) {
            if (amPmPicker != null) {
                amPmPicker.setVisibility(GONE);
            }
        } else if (amPmPicker != null) {
            AppUtils.initNumberPicker(getContext(), amPmPicker);
            AppUtils.setAmPmValues(amPmPicker);
        }

        if (!is24Hour && hourPicker != null) {
            // While scrolling, moving between indices 10 and 11 (11 and 12 o'clock) in either
            // direction flips AM/PM, so scrolling past 12 carries into the other half of the day.
            hourPicker.setOnValueChangeListenerInScrolling((v, n, n1) -> {
                // Passing between 11 and 12 switches AM/PM
                if ((n == 10 && n1 == 11) || (n == 11 && n1 == 10)) {
                    if (amPmPicker != null) amPmPicker.setValue(amPmPicker.getValue() == 0 ? 1 : 0);
                }
            });
        }

        // Removing then sending collapses several queued changes, possibly from different wheels,
        // into one rebuild.
        NumberPickerView.OnValueChangeListener changedListener = (picker, oldVal, newVal) -> {
            handler.removeMessages(1);
            handler.sendEmptyMessage(1);
        };
        if (dayPicker != null) dayPicker.setOnValueChangedListener(changedListener);
        if (hourPicker != null) hourPicker.setOnValueChangedListener(changedListener);
        if (minutePicker != null) minutePicker.setOnValueChangedListener(changedListener);
        if (amPmPicker != null) amPmPicker.setOnValueChangedListener(changedListener);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(selectedTimeMillis);
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minuteOfHour = calendar.get(Calendar.MINUTE);
        if (minutePicker != null) minutePicker.setValue(minuteOfHour);

        if (is24Hour) {
            if (hourPicker != null) hourPicker.setValue(hourOfDay);
        } else {
            // Inverse of the mapping in getSelectedTimestamp: 0 becomes index 11 AM and 12 becomes
            // index 11 PM. 13–23 becomes hour−13 PM, so 15 gives index 2 PM; 1–11 becomes hour−1
            // AM.
            if (hourOfDay == 0) {
                if (amPmPicker != null) amPmPicker.setValue(0);
                if (hourPicker != null) hourPicker.setValue(11);
            } else if (hourOfDay == 12) {
                if (amPmPicker != null) amPmPicker.setValue(1);
                if (hourPicker != null) hourPicker.setValue(11);
            } else {
                if (hourOfDay > 12) {
                    if (hourPicker != null) hourPicker.setValue(hourOfDay - 13);
                    if (amPmPicker != null) amPmPicker.setValue(1);
                } else {
                    if (hourPicker != null) hourPicker.setValue(hourOfDay - 1);
                    if (amPmPicker != null) amPmPicker.setValue(0);
                }
            }
        }

        // set dayPicker
        if (dayPicker != null) {
            // Defaults to the last day and takes the first day whose [start, start + 1 day) range
            // holds the selected time. With no match the last day stays selected.
            int index = dayPicker.getMaxValue();
            for (int i = 0; i < dayTimestamps.size(); i++) {
                if (selectedTimeMillis >= dayTimestamps.get(i) && selectedTimeMillis < DateTimeUtils.addDays(dayTimestamps.get(i), 1)) {
                    index = i;
                    break;
                }
            }
            if (index >= 0 && index <= dayPicker.getMaxValue()) {
                if (dayPicker != null) dayPicker.setValue(index);
            } else if (index > dayPicker.getMaxValue()) {
                if (dayPicker != null) dayPicker.setValue(dayPicker.getMaxValue());
            }
        }
    }

    public TimeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        dayTimestamps = new ArrayList<>();
        handler = new Handler(message -> {
            handleMessage(this, message);
            return true;
        });
        // Read once here; configure builds ranges from it, so it must be settled before configure
        // runs.
        this.is24Hour = SettingsStore.Companion.getInstance(context).getTimeFormat() ==
                TimeFormat.HOUR_24;
        // Inflates into this layout (attach = true), so the pickers are found inside this view.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_view_time_select, this, true);
        dayPicker = view.findViewById(R.id.npv_day);
        hourPicker = view.findViewById(R.id.npv_hour);
        minutePicker = view.findViewById(R.id.npv_minute);
        amPmPicker = view.findViewById(R.id.npv_am_pm);
    }

    /**
     * Receives the chosen moment as epoch milliseconds.
     */
    public interface OnTimeSelectedListener {
        void onTimeSelected(long time);
    }
}
