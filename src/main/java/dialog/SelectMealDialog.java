package dialog;

import android.content.Context;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import priritix.zero.fastingtracker.weightloss.data.enumerate.MealType;
import priritix.zero.fastingtracker.weightloss.data.enumerate.TimeFormat;
import priritix.zero.fastingtracker.weightloss.data.store.SettingsStore;
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView;

/**
 * Bottom sheet in which the user picks the usual time of one meal. The screen that opens it sets
 * the layout and fills the wheels; {@link #getSelectedTime()} reads them back.
 */
public final class SelectMealDialog extends BottomSheetDialog {

    public interface OnMealTimeSelectedListener {
        void onTimeSelected(long timeMillis);
    }

    /** The time shown when the sheet opens, in milliseconds after midnight. */
    public final long timeOfDay;
    public final MealType meal;
    public final OnMealTimeSelectedListener listener;
    public final boolean is24Hour;

    public TextView titleView;
    public NumberPickerView hourPicker;
    public NumberPickerView minutePicker;
    public NumberPickerView amPmPicker;

    public SelectMealDialog(Context context, long timeOfDay, MealType meal, OnMealTimeSelectedListener listener) {
        super(context);
        this.timeOfDay = timeOfDay;
        this.meal = meal;
        this.listener = listener;
        this.is24Hour = SettingsStore.getInstance(context).getTimeFormat() == TimeFormat.FORMAT_24H;
    }

    /** The time on the wheels, in milliseconds after midnight. */
    public long getSelectedTime() {
        int hour;
        if (is24Hour) {
            hour = hourPicker.getValue();
        } else {
            // index 0 is 1 o'clock; index 11 is 12 o'clock; am/pm index 1 is PM
            int hour12 = hourPicker.getValue() + 1;
            boolean pm = amPmPicker.getValue() == 1;
            hour = hour12 == 12 ? (pm ? 12 : 0) : (pm ? hour12 + 12 : hour12);
        }
        return hour * 3600000L + minutePicker.getValue() * 60000L;
    }
}
