/*
 * Maps a theme to the drawable and colour resource ids of a two-half unit switch. Six base methods
 * hold the choices; every other method forwards to one of them under another name, and the two
 * methods that take Resources turn a colour id into a colour value. Only the unselected halves and
 * the unselected text depend on the theme; the selected halves and the white selected text are the
 * same in both themes.
 */
package priritix.zero.fastingtracker.weightloss.utils;

import android.content.res.Resources;

import app.model.ThemeType;
import priritix.zero.fastingtracker.weightloss.R;

/**
 * Looks of the two-part unit switch (12 h | 24 h, kg | lbs): backgrounds of its left and right
 * halves and their text colours, selected or not, in the light or the dark theme.
 */
public final class UnitDrawables {
    private UnitDrawables() {
    }

    /**
     * Only DARK counts as dark; any other ThemeType, and null, gets the light resources.
     */
    private static boolean dark(ThemeType themeType) {
        return themeType == ThemeType.DARK;
    }

    /**
     * The selected half uses one drawable whatever the theme.
     */
    public static int leftSelectedBackground(ThemeType themeType) {
        return R.drawable.shape_unit_left_selected;
    }

    public static int rightSelectedBackground(ThemeType themeType) {
        return R.drawable.shape_unit_right_selected;
    }

    public static int leftUnselectedBackground(ThemeType themeType) {
        // For DARK this is shape_unit_left_unselected_dark; for any other theme,
        // shape_unit_left_unselected.
        return dark(themeType) ? R.drawable.shape_unit_left_unselected_dark : R.drawable.shape_unit_left_unselected;
    }

    public static int rightUnselectedBackground(ThemeType themeType) {
        return dark(themeType) ? R.drawable.shape_unit_right_unselected_dark : R.drawable.shape_unit_right_unselected;
    }

    public static int selectedTextColor(ThemeType themeType) {
        return R.color.white;
    }

    public static int unselectedTextColor(ThemeType themeType) {
        // For DARK this gives dark_theme_textColorPrimary, otherwise light_theme_textColorPrimary,
        // so unselected text follows the theme while selected text stays white.
        return dark(themeType) ? R.color.dark_theme_textColorPrimary : R.color.light_theme_textColorPrimary;
    }

    /**
     * The aliases from here on return exactly the ids of the base methods they call, so changing a
     * base method changes every alias with it.
     */
    public static int getSelectedLeftBg(ThemeType themeType) {
        return leftSelectedBackground(themeType);
    }

    public static int getSelectedRightBg(ThemeType themeType) {
        return rightSelectedBackground(themeType);
    }

    public static int getUnselectedLeftBg(ThemeType themeType) {
        return leftUnselectedBackground(themeType);
    }

    public static int getUnselectedRightBg(ThemeType themeType) {
        return rightUnselectedBackground(themeType);
    }

    public static int getSelectedTextColor(ThemeType themeType) {
        return selectedTextColor(themeType);
    }

    public static int getUnselectedTextColor(ThemeType themeType) {
        return unselectedTextColor(themeType);
    }

    public static int getLeftSelectedBg(ThemeType themeType) {
        return leftSelectedBackground(themeType);
    }

    public static int getLeftUnselectedBg(ThemeType themeType) {
        return leftUnselectedBackground(themeType);
    }

    public static int getRightSelectedBg(ThemeType themeType) {
        return rightSelectedBackground(themeType);
    }

    public static int getRightUnselectedBg(ThemeType themeType) {
        return rightUnselectedBackground(themeType);
    }

    /** The kg | lbs switch: kg is its left half, lbs its right. */
    public static int kgSelectedBg(ThemeType themeType) {
        // kg maps to the left half, so both kg methods forward to the left-half base methods.
        return leftSelectedBackground(themeType);
    }

    public static int kgUnselectedBg(ThemeType themeType) {
        return leftUnselectedBackground(themeType);
    }

    public static int lbSelectedBg(ThemeType themeType) {
        // lb maps to the right half, so both lb methods forward to the right-half base methods.
        return rightSelectedBackground(themeType);
    }

    public static int lbUnselectedBg(ThemeType themeType) {
        return rightUnselectedBackground(themeType);
    }

    /** Text colour of the selected unit. */
    public static int getUnitTextColor(ThemeType themeType, Resources resources) {
        // Resolves the colour id into an ARGB value; here it is always the value of R.color.white.
        return resources.getColor(selectedTextColor(themeType));
    }

    /** Text colour of the unit not selected. */
    public static int getUnitButtonColor(ThemeType themeType, Resources resources) {
        // Example: for DARK this returns the value of dark_theme_textColorPrimary, and for LIGHT
        // the value of light_theme_textColorPrimary.
        return resources.getColor(unselectedTextColor(themeType));
    }
}
