package theme;

import app.model.ThemeType;

import f1.Backgrounds;

/** Backgrounds of the guide's unit switch, under the names the weight page uses (see {@link Backgrounds}). */
public final class ThemeRes {
    private ThemeRes() {
    }

    public static int getLeftSelectedBackground(ThemeType themeType) {
        return Backgrounds.selectedCmBackground(themeType);
    }

    public static int getLeftUnselectedBackground(ThemeType themeType) {
        return Backgrounds.cmBackground(themeType);
    }

    public static int getRightSelectedBackground(ThemeType themeType) {
        return Backgrounds.selectedLbBackground(themeType);
    }

    public static int getRightUnselectedBackground(ThemeType themeType) {
        return Backgrounds.lbBackground(themeType);
    }
}
