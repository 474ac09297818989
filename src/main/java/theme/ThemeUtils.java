package theme;

import app.model.ThemeType;

/** Index of a theme in the screens' light/dark switches (the two pieces are a hidden tag). */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    public static int indexOf(String first, String second, ThemeType themeType) {
        return themeType.ordinal();
    }
}
