package locale;

import android.content.Context;
import android.view.View;

import java.util.Locale;

/** The app's language: whether it is one of the given ones, and whether it reads right to left. */
public final class RtlChecker {
    private RtlChecker() {
    }

    /** Whether the language of the app's configuration is one of {@code languages}. */
    public static boolean isLanguage(Context context, String[] languages) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        String language = locale.getLanguage();
        for (String candidate : languages) {
            if (candidate.equalsIgnoreCase(language)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
