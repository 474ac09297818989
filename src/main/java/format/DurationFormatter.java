package format;

import android.content.Context;

import priritix.zero.fastingtracker.weightloss.R;

/** A span of minutes as the user reads it: "1h 30m" or "45m". */
public final class DurationFormatter {
    private DurationFormatter() {
    }

    public static String format(Context context, int minutes) {
        int hours = minutes / 60;
        int rest = minutes % 60;
        if (hours > 0) {
            return context.getString(R.string.duration_hours_minutes, hours, rest);
        }
        return context.getString(R.string.duration_minutes, rest);
    }
}
