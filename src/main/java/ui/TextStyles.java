package ui;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.widget.TextView;

import app.model.ThemeType;
import r3.ViewStyler;

/** The text of a part of the guide's unit switch that is not picked: regular, in the theme's text colour. */
public final class TextStyles {
    private TextStyles() {
    }

    public static void applyUnselectedStyle(ThemeType themeType, Resources resources, TextView textView) {
        ViewStyler.applyTextColor(themeType, resources, textView);
        textView.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
    }
}
