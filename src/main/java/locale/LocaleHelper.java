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
}
