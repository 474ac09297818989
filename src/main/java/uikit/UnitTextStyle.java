package uikit;

import android.content.res.Resources;
import android.widget.TextView;

import app.model.ThemeType;
import r3.ViewStyler;

/** The text of a part of a guide switch not picked: the theme's main text colour. */
public final class UnitTextStyle {
    private UnitTextStyle() {
    }

    public static void applyUnselectedTextColor(ThemeType themeType, Resources resources, TextView textView) {
        ViewStyler.applyTextColor(themeType, resources, textView);
    }
}
