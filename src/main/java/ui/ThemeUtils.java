package ui;

import android.content.res.Resources;
import android.widget.TextView;

import app.model.ThemeType;
import r3.ViewStyler;

/** The text of a part of a guide switch not picked: the theme's main text colour. */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    public static void applyTextColor(ThemeType themeType, Resources resources, TextView textView) {
        ViewStyler.applyTextColor(themeType, resources, textView);
    }
}
