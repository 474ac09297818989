package helpers;

import android.content.Context;

import java.util.Locale;

import priritix.zero.fastingtracker.weightloss.utils.LanguageUtils;

/** Questions about the app's language, under the names the X guide's commitment page asks them. */
public final class AppUtils {
    private AppUtils() {
    }

    /** Whether the page's title highlights a word of it: in English only, as on the old guide's page. */
    public static boolean isTitleHighlightEnabled(Context context) {
        return LanguageUtils.Companion.isEnglish(context);
    }

    public static Locale getLocale(Context context) {
        return LanguageUtils.Companion.getLocale(context);
    }

    public static boolean isRtl(Context context) {
        return LanguageUtils.Companion.isRtl(context);
    }

    public static boolean isLanguageIn(Context context, String[] languages) {
        return LanguageUtils.Companion.isLanguage(context, languages);
    }

    /** Languages that write a plus sign before the figure (French, as on the old guide's page). */
    public static boolean usesLeadingSign(Context context) {
        return LanguageUtils.Companion.isLanguage(context, new String[]{"fr"});
    }
}
