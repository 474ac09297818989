package ob;

import android.content.Context;
import android.view.View;

import app.model.ThemeType;
import priritix.zero.fastingtracker.weightloss.R;

/** Layout direction of the user's locale, and the looks of the two-sided (left/right) toggles in each theme. */
public final class LayoutDirectionHelper {
    /** Also the drink module's locale provider (its layout direction). */
    public LayoutDirectionHelper() {
    }

    /** The installed version name of this app, or "" if it can't be read. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Whether the context's configuration lays out right to left. */
    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Whether the learn page shows its full "about" list: the articles on content sources, plans and the disclaimer are written in English only. */
    public static boolean isSupported(Context context) {
        return "en".equals(context.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /** Background of the left half of a toggle when it is chosen. */
    public static int leftSelectedBackground(ThemeType themeType) {
        return R.drawable.shape_unit_left_selected;
    }

    public static int leftUnselectedBackground(ThemeType themeType) {
        return R.drawable.shape_unit_left_unselected;
    }

    public static int rightSelectedBackground(ThemeType themeType) {
        return R.drawable.shape_unit_right_selected;
    }

    public static int rightUnselectedBackground(ThemeType themeType) {
        return R.drawable.shape_unit_right_unselected;
    }

    public static int getLeftSelectedBackground(ThemeType themeType) {
        return leftSelectedBackground(themeType);
    }

    public static int getLeftUnselectedBackground(ThemeType themeType) {
        return leftUnselectedBackground(themeType);
    }

    public static int getRightSelectedBackground(ThemeType themeType) {
        return rightSelectedBackground(themeType);
    }

    public static int getRightUnselectedBackground(ThemeType themeType) {
        return rightUnselectedBackground(themeType);
    }

    public static int getSelectedTextColor(ThemeType themeType) {
        return selectedTextColor(themeType);
    }

    public static int getUnselectedTextColor(ThemeType themeType) {
        return unselectedTextColor(themeType);
    }

    /** Text colour of the chosen half of a toggle. */
    public static int selectedTextColor(ThemeType themeType) {
        return R.color.unit_text_selected;
    }

    public static int unselectedTextColor(ThemeType themeType) {
        return themeType == ThemeType.DARK ? R.color.unit_text_unselected_dark : R.color.unit_text_unselected;
    }

    /** Main text colour of the theme. */
    public static int getTextColorRes(ThemeType themeType) {
        return themeType == ThemeType.DARK ? R.color.dark_theme_textColorPrimary : R.color.light_theme_textColorPrimary;
    }

    /** Whether the user's language is one of {@code languages} (language codes such as "ar"). */
    public static boolean matchesAny(Context context, String[] languages) {
        String language = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
        for (String candidate : languages) {
            if (candidate.equalsIgnoreCase(language)) {
                return true;
            }
        }
        return false;
    }

    /** As matchesAny: whether the user's language is one of {@code languages}. */
    public static boolean isLanguage(Context context, String[] languages) {
        return matchesAny(context, languages);
    }

    /** Whether the user's language writes with full-width punctuation (Chinese, Japanese). */
    public static boolean isFullWidthLocale(Context context) {
        return matchesAny(context, new String[]{"zh", "ja"});
    }

    /** Whether the user's language sets a space before "!" (French). */
    public static boolean isAlternateLocale(Context context) {
        return matchesAny(context, new String[]{"fr"});
    }

    /** Whether the page that thanks a premium user should open: the user now has premium. */
    public static boolean shouldShowPremiumed(Context context) {
        return app.repository.UserProfileStore.isIapUser(context);
    }

    /** Text colour of the plan list's blue (breakfast) plan groups in the theme. */
    public static int getPrimaryColor(ThemeType themeType) {
        return themeType == ThemeType.DARK ? R.color.dark_theme_textColorWeeklyBlue : R.color.light_theme_textColorWeeklyBlue;
    }

    /** Text colour of the plan list's yellow (dinner) plan groups in the theme. */
    public static int getSecondaryColor(ThemeType themeType) {
        return themeType == ThemeType.DARK ? R.color.dark_theme_textColorWeeklyYellow : R.color.light_theme_textColorWeeklyYellow;
    }
}
