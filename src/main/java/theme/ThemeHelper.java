package theme;

import app.model.ThemeType;

import f1.Backgrounds;
import f1.ThemeResources;

/** Looks of the guide's 12h/24h switch by theme (the same parts as the unit switch, {@link Backgrounds}). */
public final class ThemeHelper {
    public static final ThemeHelper INSTANCE = new ThemeHelper();

    private ThemeHelper() {
    }

    /** Gives the page the background and status-bar icons of the user's theme. */
    public void apply(android.app.Activity activity) {
        boolean dark = app.repository.UserProfileStore.Companion.getInstance(activity).isDarkTheme();
        activity.getWindow().getDecorView().setBackgroundColor(dark ? 0xFF121212 : 0xFFFFFFFF);
        new androidx.core.view.WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(!dark);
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

    /** 0 for the light theme, 1 for the dark one (the two hidden strings name the lookup). */
    public static int getThemeIndex(String first, String second, ThemeType themeType) {
        return themeType == ThemeType.DARK ? 1 : 0;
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
