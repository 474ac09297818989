package theme;

import app.model.ThemeType;

import f1.Backgrounds;
import f1.ThemeResources;

/** Looks of the guide's 12h/24h switch by theme (the same parts as the unit switch, {@link Backgrounds}). */
public final class ThemeHelper {
    private ThemeHelper() {
    }

    public static int getSelectedLeftBackground(ThemeType themeType) {
        return Backgrounds.selectedCmBackground(themeType);
    }

    public static int getUnselectedLeftBackground(ThemeType themeType) {
        return Backgrounds.cmBackground(themeType);
    }

    public static int getSelectedRightBackground(ThemeType themeType) {
        return Backgrounds.selectedLbBackground(themeType);
    }

    public static int getUnselectedRightBackground(ThemeType themeType) {
        return Backgrounds.lbBackground(themeType);
    }

    /** Text on a picked part: white. */
    public static int getSelectedTextColor(ThemeType themeType) {
        return priritix.zero.fastingtracker.weightloss.R.color.white;
    }

    /** Text on a part not picked: the theme's main text colour. */
    public static int getUnselectedTextColor(ThemeType themeType) {
        return ThemeResources.getTextColorRes(themeType);
    }
}
