package locale;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import ec.MultiLanguageUtil;

/** Puts the language that the user chose into a context's resources. */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    @SuppressWarnings("deprecation")
    /** Whether the app's layout runs right to left. */
    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL;
    }

    public static void apply(Context context) {
        String code = MultiLanguageUtil.getConfig().selectedLanguage;
        if (code.isEmpty()) {
            return;
        }
        Locale locale = Locale.forLanguageTag(code);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    /** The language of the app's current locale. */
    public static final class LocalisationUtils {
        private LocalisationUtils() {
        }

        public static String getLanguage(Context context) {
            return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
        }
    }
}
