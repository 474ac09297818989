package picker;

import java.util.Locale;

import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView;

/** Sets up the hour and minute wheels of the time pickers. */
public final class PickerUtils {
    private PickerUtils() {
    }

    /** Shows the numbers {@code from}..{@code to} as two digits; the wheel's values are the numbers. */
    private static void initRange(NumberPickerView picker, int from, int to) {
        String[] values = new String[to - from + 1];
        for (int i = from; i <= to; i++) {
            values[i - from] = String.format(Locale.getDefault(), "%02d", i);
        }
        picker.setDisplayedValues(values);
        picker.setMinValue(from);
        picker.setMaxValue(to);
    }

    public static void initHour24(NumberPickerView picker, int from, int to) {
        initRange(picker, from, to);
    }

    /** Hours {@code from}..{@code to} (1..12); the wheel's value is the index, hour minus {@code from}. */
    public static void initHour12(NumberPickerView picker, int from, int to) {
        String[] values = new String[to - from + 1];
        for (int i = from; i <= to; i++) {
            values[i - from] = String.valueOf(i);
        }
        picker.setDisplayedValues(values);
        picker.setMinValue(0);
        picker.setMaxValue(to - from);
    }

    public static void initMinute(NumberPickerView picker, int from, int to) {
        initRange(picker, from, to);
    }

    public static void setHourRange(NumberPickerView picker, int from, int to) {
        initRange(picker, from, to);
    }

    public static void setMinuteRange(NumberPickerView picker, int from, int to) {
        initRange(picker, from, to);
    }

    public static void initHourPicker(NumberPickerView picker, int from, int to) {
        initRange(picker, from, to);
    }

    public static void initMinutePicker(NumberPickerView picker, int from, int to) {
        initRange(picker, from, to);
    }

    /** Gives a wheel the app's colours. */
    public static void setup(android.content.Context context, NumberPickerView picker) {
        util.ActivityHelper.applyPickerStyle(context, picker);
    }

    /** Shows these texts on the wheel, one per value 0..n-1. */
    public static void setDisplayedValues(NumberPickerView picker, String[] values) {
        picker.setDisplayedValues(values);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
    }

    /** Shows the numbers {@code from}..{@code to} on the wheel; the wheel's value is the number. */
    public static void setRange(NumberPickerView picker, int from, int to) {
        String[] values = new String[to - from + 1];
        for (int i = from; i <= to; i++) {
            values[i - from] = String.valueOf(i);
        }
        picker.setDisplayedValues(values);
        picker.setMinValue(from);
        picker.setMaxValue(to);
    }

    /** The same as {@link #setup(android.content.Context, NumberPickerView)}. */
    public static void applyStyle(android.content.Context context, NumberPickerView picker) {
        setup(context, picker);
    }

    /** Shows {@code from}..{@code to} on the wheel (two digits when {@code twoDigits}); the value is the index. */
    public static void setRange(NumberPickerView picker, int from, int to, boolean twoDigits) {
        util.ActivityHelper.setPickerRange(picker, from, to, twoDigits);
    }

    /** The AM/PM wheel: index 0 is AM, 1 is PM. */
    public static void setupAmPm(NumberPickerView picker) {
        util.ActivityHelper.setupAmPmPicker(picker);
    }

    /** The same as {@link #setup(android.content.Context, NumberPickerView)}. */
    public static void applyTheme(android.content.Context context, NumberPickerView picker) {
        setup(context, picker);
    }
}
