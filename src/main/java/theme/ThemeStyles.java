/*
 * Gives the 12h/24h switch's looks under the last meal page's names, each method passing the theme
 * on to the matching ThemeHelper call: the left part gets the cm backgrounds, the right part the
 * lb ones, and picked text is white in every theme.
 */
package theme;

import app.model.ThemeType;

/** Looks of the guide's 12h/24h switch, under the last meal page's names (see {@link ThemeHelper}). */
public final class ThemeStyles {
    private ThemeStyles() {
    }

    public static int selectedLeftUnitBackground(ThemeType themeType) {
        return ThemeHelper.getSelectedLeftBackground(themeType);
    }

    public static int unselectedLeftUnitBackground(ThemeType themeType) {
        return ThemeHelper.getUnselectedLeftBackground(themeType);
    }

    public static int selectedRightUnitBackground(ThemeType themeType) {
        return ThemeHelper.getSelectedRightBackground(themeType);
    }

    public static int unselectedRightUnitBackground(ThemeType themeType) {
        return ThemeHelper.getUnselectedRightBackground(themeType);
    }

    public static int selectedUnitTextColor(ThemeType themeType) {
        return ThemeHelper.getSelectedTextColor(themeType);
    }

    /**
     * Text on the part not picked follows the theme's main text colour.
     */
    public static int unselectedUnitTextColor(ThemeType themeType) {
        return ThemeHelper.getUnselectedTextColor(themeType);
    }
}
