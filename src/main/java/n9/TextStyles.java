package n9;

import android.content.res.Resources;
import android.widget.TextView;

import app.model.ThemeType;

/** The text of the picked part of the guide's unit switch: white on the selected background. */
public final class TextStyles {
    private TextStyles() {
    }

    public static void applyStyle(ThemeType themeType, Resources resources, TextView textView) {
        textView.setTextColor(android.graphics.Color.WHITE);
    }
}
