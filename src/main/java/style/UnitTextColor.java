package style;

import android.content.res.Resources;
import android.widget.TextView;

import app.model.ThemeType;

/** The text of the picked part of a guide switch (see {@link TextStyles}). */
public final class UnitTextColor {
    private UnitTextColor() {
    }

    public static void applySelectedTextColor(ThemeType themeType, Resources resources, TextView textView) {
        TextStyles.applyTextColor(themeType, resources, textView);
    }
}
