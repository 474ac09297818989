package achieve;

import java.util.Locale;

/** A fast's length as the achievement page counts it up: hours:minutes:seconds. */
public final class TimeFormatter {
    public static final TimeFormatter INSTANCE = new TimeFormatter();

    private TimeFormatter() {
    }

    public String format(long hours, long minutes, long seconds) {
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
    }
}
