package f1;

import app.model.ThemeType;

/** Colours of the guide pages by theme. */
public final class ThemeResources {
    private ThemeResources() {
    }

    /** The main text colour: white on the dark theme, the light theme's primary text colour else. */
    public static int getTextColorRes(ThemeType themeType) {
        return themeType == ThemeType.DARK ? priritix.zero.fastingtracker.weightloss.R.color.white
                : priritix.zero.fastingtracker.weightloss.R.color.light_theme_textColorPrimary;
    }
}
