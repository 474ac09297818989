package util;

import android.content.Context;

import java.util.Locale;

import priritix.zero.fastingtracker.weightloss.data.enumerate.TimeFormat;
import priritix.zero.fastingtracker.weightloss.data.store.SettingsStore;

/** Small helpers of the settings screens. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** A time of day (milliseconds after midnight) as the user reads times: "19:30" or "7:30 PM". */
    public static String formatTime(Context context, long timeOfDay) {
        int hour = (int) (timeOfDay / 3600000L) % 24;
        int minute = (int) ((timeOfDay % 3600000L) / 60000L);
        if (SettingsStore.getInstance(context).getTimeFormat() == TimeFormat.FORMAT_24H) {
            return String.format(Locale.getDefault(), "%02d:%02d", hour, minute);
        }
        int hour12 = hour % 12 == 0 ? 12 : hour % 12;
        return String.format(Locale.getDefault(), "%d:%02d %s", hour12, minute, hour < 12 ? "AM" : "PM");
    }

    /** As formatTime(context, timeOfDay); without the AM/PM mark unless {@code withAmPm}. */
    public static String formatTime(Context context, long timeOfDay, boolean withAmPm) {
        String text = formatTime(context, timeOfDay);
        return withAmPm ? text : text.replace(" AM", "").replace(" PM", "");
    }

    /** A value made on first use by {@code initializer}. */
    public static <T> kotlin.Lazy<T> lazy(kotlin.jvm.functions.Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }
}
