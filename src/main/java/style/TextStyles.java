package style;

import android.content.res.Resources;
import android.graphics.Color;
import android.widget.TextView;

import app.model.ThemeType;

/** The text of the picked part of a guide switch: white on the selected background. */
public final class TextStyles {
    private TextStyles() {
    }

    public static void applyTextColor(ThemeType themeType, Resources resources, TextView textView) {
        textView.setTextColor(Color.WHITE);
    }
}
