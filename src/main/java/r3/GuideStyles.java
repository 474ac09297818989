package r3;

import android.content.res.Resources;
import android.widget.TextView;

import app.model.ThemeType;

/** An answer not picked on a guide page: the theme's main text colour (see {@link ViewStyler}). */
public final class GuideStyles {
    private GuideStyles() {
    }

    public static void apply(ThemeType themeType, Resources resources, TextView textView) {
        ViewStyler.applyTextColor(themeType, resources, textView);
    }
}
