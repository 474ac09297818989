/*
 * Builds a day label by comparing local day starts: the given time's day start is checked against
 * today's and yesterday's, and any other day falls back to a locale-ordered date.
 */
package utils;

import android.content.Context;
import android.text.format.DateFormat;

import datetime.DateTimeUtils;

import java.util.Locale;

import priritix.zero.fastingtracker.weightloss.R;

public final class DateTextUtils {
    private DateTextUtils() {
    }

    // "Today" or "Yesterday" for those days, else the weekday and date in the user's locale
    public static String getDayText(Context context, long timeMillis) {
        long day = DateTimeUtils.getDayStartMillis(timeMillis);
        long today = DateTimeUtils.getDayStartMillis(System.currentTimeMillis());
        if (day == today) {
            return context.getString(R.string.time_select_today);
        }
        // The time one day back is normalized to a day start again, so it compares like for like
        // with day.
        if (day == DateTimeUtils.getDayStartMillis(DateTimeUtils.addDays(today, -1))) {
            return context.getString(R.string.time_select_yesterday);
        }
        // The best pattern fits the skeleton to the locale's own order and punctuation of weekday,
        // month and day.
        String pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "EEE MMM d");
        return DateFormat.format(pattern, timeMillis).toString();
    }
}
