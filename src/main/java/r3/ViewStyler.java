package r3;

import android.content.res.Resources;
import android.widget.TextView;

import app.model.ThemeType;
import f1.ThemeResources;

/** Text looks of the guide's answers. */
public final class ViewStyler {
    private ViewStyler() {
    }

    /** An answer not picked: the theme's main text colour. */
    public static void applyTextColor(ThemeType themeType, Resources resources, TextView textView) {
        textView.setTextColor(resources.getColor(ThemeResources.getTextColorRes(themeType), null));
    }
}
