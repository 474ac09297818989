package f1;

import app.model.ThemeType;

import priritix.zero.fastingtracker.weightloss.R;

/** Backgrounds of the guide's two-part unit switch (cm on the left, lb on the right) by theme. */
public final class Backgrounds {
    private Backgrounds() {
    }

    public static int selectedCmBackground(ThemeType themeType) {
        return R.drawable.shape_unit_left_selected;
    }

    public static int cmBackground(ThemeType themeType) {
        return themeType == ThemeType.DARK ? R.drawable.shape_unit_left_unselected_dark : R.drawable.shape_unit_left_unselected;
    }

    public static int selectedLbBackground(ThemeType themeType) {
        return R.drawable.shape_unit_right_selected;
    }

    public static int lbBackground(ThemeType themeType) {
        return themeType == ThemeType.DARK ? R.drawable.shape_unit_right_unselected_dark : R.drawable.shape_unit_right_unselected;
    }
}
