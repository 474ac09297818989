package insight;

import android.graphics.Color;

/** Colour tests of the article reader. */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** Whether the colour ("#RRGGBB") is dark: weighted luminance 0.299 R + 0.587 G + 0.114 B at most 192. */
    public static boolean isDark(String color) {
        int c = Color.parseColor(color);
        return Color.red(c) * 0.299f + Color.green(c) * 0.587f + Color.blue(c) * 0.114f <= 192;
    }
}
