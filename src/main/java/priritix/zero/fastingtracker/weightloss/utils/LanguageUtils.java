package priritix.zero.fastingtracker.weightloss.utils;

import android.content.Context;
import android.view.View;

import java.util.Locale;

/** Questions about the language the app shows. */
public final class LanguageUtils {
    public static final Companion Companion = new Companion();

    private LanguageUtils() {
    }

    public static boolean isRtl(Context context) {
        return Companion.isRtl(context);
    }

    /** True when the app's language is {@code language} (an ISO code such as "pt"). */
    public static boolean isLanguage(Context context, String language) {
        return Companion.isLanguage(context, new String[]{language});
    }

    /** English pages title the daily page "Intermittent Fasting"; the others name the goal. */
    public static boolean useIntermittentTitle(Context context) {
        return Companion.isEnglish(context);
    }

    /** Languages whose daily title needs two lines on a narrow screen. */
    public static boolean isTwoLineTitleLanguage(Context context) {
        return Companion.isLanguage(context, new String[]{"de", "fr", "es", "ru", "uk"});
    }

    public static final class Companion {
        private Companion() {
        }

        public Locale getLocale(Context context) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }

        public boolean isRtl(Context context) {
            return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        }

        public boolean isEnglish(Context context) {
            return isLanguage(context, new String[]{"en"});
        }

        /** True when the app's language is one of {@code languages} (ISO codes such as "fr"). */
        public boolean isLanguage(Context context, String[] languages) {
            String language = getLocale(context).getLanguage();
            for (String candidate : languages) {
                if (candidate.equalsIgnoreCase(language)) {
                    return true;
                }
            }
            return false;
        }

        /** Languages whose texts write a weight change without a plus sign. */
        public boolean omitsPlusSign(Context context) {
            return isLanguage(context, new String[]{"ja", "ko", "zh"});
        }
    }
}
