package theme;

import base.BaseActivity;

/** Which theme a page shows, as the index the feedback icons are picked by: 0 light, 1 dark. */
public final class FeedbackHelper {
    private FeedbackHelper() {
    }

    /** The two strings are the (hidden) names of the mapping and of the value; they only name them. */
    public static int getThemeIndex(String mappingName, String valueName, BaseActivity activity) {
        return activity.themeType.ordinal();
    }
}
