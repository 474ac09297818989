package formatting;

import android.content.Context;

/** Text for the result page's values: weights (one decimal) and fasting durations. */
public final class FormatUtils {
    private FormatUtils() {
    }

    /** The weight as text (WeightFormatter: one decimal, no trailing zero); "" when there is none. */
    public static String formatWeight(Float weight) {
        return weight == null ? "" : WeightFormatter.format(weight);
    }

    /** A duration in ms as hours and minutes ("16h 30m"), as app.ui2.TextSpans shows it. */
    public static String formatDuration(Context context, long durationMillis) {
        return app.ui2.TextSpans.formatDuration(context, durationMillis);
    }
}
