package util;

/**
 * Helper that the screens share. The hidden-string functions (decode, text, decrypt, decodeString,
 * resolve, str) decode nothing: they return their two pieces joined, unchanged.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    public static String decode(String first, String second) {
        return first + second;
    }

    public static String text(String first, String second) {
        return first + second;
    }

    public static String decrypt(String first, String second) {
        return first + second;
    }

    public static String decodeString(String first, String second) {
        return first + second;
    }

    public static String resolve(String first, String second) {
        return first + second;
    }

    public static String str(String first, String second) {
        return first + second;
    }
    /** Logs an analytics event with this name. */
    public static void logEvent(android.content.Context context, String event) {
        app.analytics.AnalyticsLogger.logEvent(context, event);
    }

    /** Gives a time wheel the app's colours. */
    public static void applyPickerStyle(android.content.Context context, priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView picker) {
        picker.setSelectedTextColor(context.getResources().getColor(priritix.zero.fastingtracker.weightloss.R.color.picker_selected_text, null));
        picker.setNormalTextColor(context.getResources().getColor(priritix.zero.fastingtracker.weightloss.R.color.picker_normal_text, null));
        picker.setDividerColor(context.getResources().getColor(priritix.zero.fastingtracker.weightloss.R.color.picker_divider, null));
    }

    /**
     * Shows the numbers {@code from}..{@code to} on the wheel (two digits when {@code twoDigits});
     * the wheel's value is the index, the number minus {@code from}.
     */
    public static void setPickerRange(priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView picker, int from, int to, boolean twoDigits) {
        String[] values = new String[to - from + 1];
        for (int i = from; i <= to; i++) {
            values[i - from] = twoDigits ? String.format(java.util.Locale.getDefault(), "%02d", i) : String.valueOf(i);
        }
        picker.setDisplayedValues(values);
        picker.setMinValue(0);
        picker.setMaxValue(to - from);
    }

    /** The AM/PM wheel: index 0 is AM, 1 is PM. */
    public static void setupAmPmPicker(priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView picker) {
        picker.setDisplayedValues(new String[]{"AM", "PM"});
        picker.setMinValue(0);
        picker.setMaxValue(1);
        picker.setWrapSelectorWheel(false);
    }
    /** Writes an information line to the log, tagged with the caller's class. */
    public static void logInfo(android.content.Context context, String message) {
        android.util.Log.i(context.getClass().getSimpleName(), message);
    }

    /** Writes an error line to the log, tagged with the caller's class. */
    public static void logError(android.content.Context context, String message) {
        android.util.Log.e(context.getClass().getSimpleName(), message);
    }

    /**
     * Shows the exit ad of the given placement if one is ready, running {@code afterAd} once it
     * closes. Returns whether an ad showed (the caller then leaves it to {@code afterAd}).
     */
    public static boolean handleExit(android.app.Activity activity, Runnable afterAd, String placement) {
        if (ads.PrimaryAdManager.Companion.getInstance(activity).show(activity)) {
            afterAd.run();
            return true;
        }
        return false;
    }
}
