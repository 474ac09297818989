package theme;

import app.model.ThemeType;

/** The index of a theme in the screens' colour tables: 0 light, 1 dark. */
public final class ColorResolver {
    private ColorResolver() {
    }

    /** {@code first}/{@code second} are the pieces of the hidden name of the checked value. */
    public static int themeIndex(String first, String second, ThemeType themeType) {
        return themeType.ordinal();
    }
}
