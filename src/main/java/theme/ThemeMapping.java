package theme;

import app.model.ThemeType;

/** Index of a theme in the pages' light/dark switches (0 light, 1 dark). */
public final class ThemeMapping {
    private ThemeMapping() {
    }

    /** The switch index of {@code theme}; the two strings are hidden-string pieces and not read. */
    public static int ordinalOf(String part1, String part2, ThemeType theme) {
        return theme == ThemeType.DARK ? 1 : 0;
    }
}
