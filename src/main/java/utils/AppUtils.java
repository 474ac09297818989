package utils;

import android.content.Context;

import java.util.Locale;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView;

// Helpers the screens share.
public final class AppUtils {
    private AppUtils() {
    }

    // Hidden string: the callers pass it in two pieces; it returns them joined, unchanged.
    public static String decodeString(String first, String second) {
        return first + second;
    }

    // Gives a picker the app's look: its text colours, divider and no wrapping
    public static void initNumberPicker(Context context, NumberPickerView picker) {
        picker.setSelectedTextColor(context.getColor(R.color.picker_selected_text));
        picker.setNormalTextColor(context.getColor(R.color.picker_normal_text));
        picker.setDividerColor(context.getColor(R.color.picker_divider));
        picker.setWrapSelectorWheel(false);
    }

    // The picker shows the given texts; its values are their indexes
    public static void setPickerDisplayValues(NumberPickerView picker, String[] values) {
        picker.setDisplayedValues(values);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
    }

    // The picker shows the numbers from..to, two digits each when padded; its values are their indexes
    public static void setPickerRange(NumberPickerView picker, int from, int to, boolean padded) {
        String[] values = new String[to - from + 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = padded ? String.format(Locale.getDefault(), "%02d", from + i) : String.valueOf(from + i);
        }
        setPickerDisplayValues(picker, values);
    }

    // The picker shows AM (value 0) and PM (value 1)
    public static void setAmPmValues(NumberPickerView picker) {
        Context context = picker.getContext();
        setPickerDisplayValues(picker, new String[]{context.getString(R.string.time_select_am), context.getString(R.string.time_select_pm)});
    }
}
