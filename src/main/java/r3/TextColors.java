package r3;

import android.content.res.Resources;
import android.widget.TextView;

import app.model.ThemeType;

/** The text of the part of the guide's unit switch not picked: the theme's main text colour. */
public final class TextColors {
    private TextColors() {
    }

    public static void applyColor(ThemeType themeType, Resources resources, TextView textView) {
        ViewStyler.applyTextColor(themeType, resources, textView);
    }
}
