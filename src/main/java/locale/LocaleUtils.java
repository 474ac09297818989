package locale;

import android.content.Context;
import android.view.View;

/** Locale helpers of the screens. */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    /** The locale the app shows its texts in. */
    public static java.util.Locale getLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /** Whether the app runs in Chinese. */
    public static boolean isChineseLanguage(Context context) {
        return "zh".equals(getLocale(context).getLanguage());
    }

    /** Whether the app runs in traditional Chinese (Hant script, or Taiwan, Hong Kong, Macau). */
    public static boolean isTraditionalChinese(Context context) {
        java.util.Locale locale = getLocale(context);
        return "zh".equals(locale.getLanguage()) && ("Hant".equals(locale.getScript())
                || java.util.Arrays.asList("TW", "HK", "MO").contains(locale.getCountry()));
    }

    /** Whether the app runs in Japanese. */
    public static boolean isJapanese(Context context) {
        return "ja".equals(getLocale(context).getLanguage());
    }

    /** Whether the app's language is one of [languages] (ISO codes). */
    public static boolean isLanguageOneOf(Context context, String[] languages) {
        String language = getLocale(context).getLanguage();
        for (String code : languages) {
            if (code.equals(language)) {
                return true;
            }
        }
        return false;
    }

    /** A date format of [skeleton]'s fields in the order and style of [locale]. */
    public static java.text.SimpleDateFormat bestDateFormat(String skeleton, java.util.Locale locale) {
        return new java.text.SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(locale, skeleton), locale);
    }

    /** The app's locale's year-month-day format. */
    public static java.text.SimpleDateFormat dateFormat(Context context) {
        return bestDateFormat("yyyy M d", getLocale(context));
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
