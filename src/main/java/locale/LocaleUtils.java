package locale;

import android.content.Context;
import android.view.View;

/** Locale helpers of the screens. */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    /** Whether the screen lays out right to left (Arabic, Hebrew, ...). */
    /** Whether the app runs in English. */
    public static boolean isEnglish(Context context) {
        return "en".equals(context.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Whether mixed-direction text (numbers, times in a sentence) needs bidi isolation marks. */
    public static boolean needsBidiWrap(Context context) {
        return isRtl(context);
    }

    /** Whether clock times need an AM/PM suffix (the device uses the 12 hour clock). */
    public static boolean needsTimeSuffix(Context context) {
        return !android.text.format.DateFormat.is24HourFormat(context);
    }
}
